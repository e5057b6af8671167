/*
 * Collects the view model's descriptions list state and hands each emitted list to a
 * DescriptionsCollector bound to this activity.
 */
package app.listeners

import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity

suspend fun eventDescriptionsHaveBeenLoaded(activity: ScanAssetActivity) {
    activity.viewModel.descriptionsListState.collect(
        DescriptionsCollector(
            activity
        )
    )
}
