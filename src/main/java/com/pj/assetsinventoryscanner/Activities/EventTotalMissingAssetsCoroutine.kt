/*
 * Suspends while collecting the view model's missing-asset total, handing each count to
 * MissingAssetsCountCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class EventTotalMissingAssetsCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.totalMissingAssets
            .collect(MissingAssetsCountCollector(activity))
    }
}
