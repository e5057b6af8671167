/*
 * No-argument callback that sets the row layout flag to the opposite of the filter flag.
 */
package app.listeners

import androidx.compose.runtime.MutableState
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications

class ToggleFilterAction(
    private val modifications: ShowAllAssetModifications,
    private val filterEnabled: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // filterEnabled itself is not changed here; for example, true gives isRowLayout false.
        modifications.getViewModel().isRowLayout.value = !filterEnabled.value
    }

}
