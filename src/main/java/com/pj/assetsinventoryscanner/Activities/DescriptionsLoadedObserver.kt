/*
 * Suspends while it collects the view model's descriptionsLoaded flow, passing each value to a
 * DescriptionsLoadedCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class DescriptionsLoadedObserver(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.descriptionsLoaded.collect(
            DescriptionsLoadedCollector(activity)
        )
    }
}
