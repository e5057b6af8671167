/*
 * Copies LoadDataActivity's load counters into its view binding: a processed-over-total text,
 * item, error and empty line counts, the result text and the progress bar position.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.LoadDataActivity

class LoadProgressUpdater(
    private val activity: LoadDataActivity,
    private val progress: Int
) {

    fun update() {
        val progressText = "${activity.linesProcessed}/$progress"

        activity.binding.apply {
            // this. is needed because the local progressText shadows the binding view of the same
            // name; e.g. 40 of 200 lines shows "40/200".
            this.progressText.text = progressText
            itemsLoadedText.text = activity.itemsLoaded.toString()
            errorCountText.text = activity.errorCount.toString()
            emptyLineCountText.text = activity.emptyLineCount.toString()
            loadResultText.text = activity.loadResultText
            progressBar.progress = activity.linesProcessed
        }
    }
}
