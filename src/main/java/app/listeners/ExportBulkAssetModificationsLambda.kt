/*
 * Bundles the arguments of the bulk-modifications screen into one object, so composable code can
 * draw the screen by calling the instance. The constructor keeps the activity, an arrangement,
 * four timing values, the screen's texts and a total weight. Invoke passes these values by name to
 * the activity's BulkModificationsContent. All fields are read-only vals, so every recomposition
 * of invoke draws the content from the same stored values.
 */
package app.listeners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity
import androidx.compose.runtime.Composer

class ExportBulkAssetModificationsLambda(
    private val activity: ExportBulkAssetModificationsActivity,
    private val state: Arrangement.HorizontalOrVertical,
    private val max:Long,
    private val delay:Long,
    private val startTime:Long,
    private val totalTime:Long,
    private val title: String,
    private val introtext: String,
    private val subtitle: String,
    private val hint: String,
    private val counterText: String,
    private val resultsTitle: String,
    private val startButtonText: String,
    private val whoWhatDescription: String,
    private val selectSinceText: String,
    private val totalWeight: Float,
    private val changed: Int,
    private val changed1: Int,
) {
    /**
     * As an operator, invoke lets an instance be called inside a composable.
     */
    @Composable
    operator fun invoke() {
        // Named arguments keep each field matched to its parameter, so reordering the constructor
        // does not change what is drawn.
        ExportBulkAssetModificationsActivity.BulkModificationsContent(
            activity = activity,
            state = state,
            max = max,
            delay = delay,
            startTime = startTime,
            totalTime = totalTime,
            title = title,
            introtext = introtext,
            subtitle = subtitle,
            hint = hint,
            counterText = counterText,
            resultsTitle = resultsTitle,
            startButtonText = startButtonText,
            whoWhatDescription = whoWhatDescription,
            selectSinceText = selectSinceText,
            totalWeight = totalWeight
        )
    }
}
