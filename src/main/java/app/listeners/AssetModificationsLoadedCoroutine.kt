/*
 * Replaces the activity's bulk items with every list the repository's assets state emits,
 * suspending for as long as it collects.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.ExportBulkAssetModificationsActivity

class AssetModificationsLoadedCoroutine(private val activity: ExportBulkAssetModificationsActivity) {

    suspend fun invokeSuspend() {
        activity.viewModel.fireBaseAdapter.assetsState.collect { assetModifications ->
            activity.bulkItems = assetModifications
        }
    }
}
