/*
 * Suspends while collecting the view model's description count flow, passing each value to
 * DescriptionsCountCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class EventTotalDescriptionsCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.descriptionCount
            .collect(DescriptionsCountCollector(activity))
    }
}
