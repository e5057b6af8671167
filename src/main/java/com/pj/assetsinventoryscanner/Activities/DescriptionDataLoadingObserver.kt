/*
 * Suspends while it collects the view model's descriptionsLoadingState flow, handing each value to
 * a DescriptionDataLoadingCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class DescriptionDataLoadingObserver(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.descriptionsLoadingState.collect(
            DescriptionDataLoadingCollector(activity)
        )
    }
}
