/*
 * Suspends while it collects the view model's asset loading state, passing each value to an
 * AssetDataLoadingCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class AssetDataLoadingObserver(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.assetsLoadingState.collect(
            AssetDataLoadingCollector(activity)
        )
    }
}
