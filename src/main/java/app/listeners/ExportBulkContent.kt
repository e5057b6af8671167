/*
 * Composable wrapper whose invoke only shows the activity's empty-modifications message; invoke
 * isn't an operator and must be called by name.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

class ExportBulkContent(private val activity: ExportBulkAssetModificationsActivity) {
    @Composable
    fun invoke() {

            ExportBulkAssetModificationsActivity.EmptyModificationsMessage(activity)

    }
}
