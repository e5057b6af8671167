/*
 * A suspend function object that a coroutine can run to make LoadDataActivity's dataLoadClose view
 * visible; the scope argument is not read.
 */
package app.listeners

import android.view.View
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.CoroutineScope

class ShowDataLoadCloseCoroutine(
    val activity: LoadDataActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This touches a view, so it must run on the main thread.
        activity.binding.dataLoadClose.visibility = View.VISIBLE
    }
}
