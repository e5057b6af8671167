/*
 * A composable that only hands the export items to the activity's ModificationsList, which draws
 * them.
 */
package app.listeners

import androidx.compose.runtime.Composable
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity
import app.database.AssetModification

@Composable
fun ExportBulkListWrapper(modificationList: ExportBulkAssetModificationsActivity, exportRowItems: List<AssetModification>)
{
    modificationList.ModificationsList(exportRowItems)
}
