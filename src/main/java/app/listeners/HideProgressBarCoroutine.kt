/*
 * Hides the load screen's progress bar; GONE also frees its layout space.
 */
package app.listeners

import android.view.View
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity

fun hideProgressBar(activity: LoadDataActivity) {
    activity.binding.progressBar.visibility = View.GONE

}
