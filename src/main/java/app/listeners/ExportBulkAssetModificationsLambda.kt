package app.listeners

import androidx.compose.runtime.Composer
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

/**
 * Captures every argument so the content can be drawn again with the same values.
 */
class ExportBulkAssetModificationsLambda(
    private val activity: ExportBulkAssetModificationsActivity,
    private val state: z.c_2.d_2,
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
     * As an operator, invoke lets an instance be called like a (Composer, Int) function.
     */
    operator fun invoke(composer: Composer, changedArgument: Int) {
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
            totalWeight = totalWeight,
            composer = composer,
            changed = changed or 1,
            changed1 = changed1
        )
    }
}
