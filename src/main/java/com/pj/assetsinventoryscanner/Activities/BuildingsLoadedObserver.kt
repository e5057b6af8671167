/*
 * Suspends while it collects the view model's buildingsLoaded flow, passing each value to a
 * BuildingsLoadedCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class BuildingsLoadedObserver(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.buildingsLoaded.collect(
            BuildingsLoadedCollector(activity)
        )
    }
}
