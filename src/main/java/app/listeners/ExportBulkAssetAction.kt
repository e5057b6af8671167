/*
 * Wraps the activity's startScanAsset call, with value, as a no-argument function that can be
 * passed as a callback.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

class ExportBulkAssetAction(
    private val activity: ExportBulkAssetModificationsActivity,
    private val value: String?,
) : () -> Unit {

    override fun invoke() {
        ExportBulkAssetModificationsActivity.startScanAsset(activity, value)
    }
}
