/*
 * Acts as a click handler that opens asset scanning from the export activity for one
 * modification's new asset number.
 */
package app.listeners

import app.database.AssetModification
import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

class ExportBulkModificationsLambda(
    private val activity: ExportBulkAssetModificationsActivity,
    private val assetModification: AssetModification
) : () -> Unit {
    override fun invoke() {
        ExportBulkAssetModificationsActivity.startScanAsset(activity, assetModification.newAssetNumber)
    }
}
