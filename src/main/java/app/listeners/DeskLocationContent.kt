/*
 * Composable wrapper whose invoke draws DeskLocationActivity's content, passing the activity to
 * its own Content function.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity
import androidx.compose.runtime.Composable

class DeskLocationContent(private val activity: DeskLocationActivity, private val changed: Int) {

    @Composable
    operator fun invoke() {
        // Draws the activity's search row.
        activity.Content(activity)
    }
}
