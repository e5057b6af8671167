/*
 * Suspends while it collects the view model's buildingsRefreshing flow, handing each value to a
 * BuildingDataLoadingCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class BuildingDataLoadingObserver(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.buildingsRefreshing.collect(
            BuildingDataLoadingCollector(activity)
        )
    }
}
