/*
 * Suspends while collecting the view model's role state, sending each flag to
 * StartFirebaseListenersCollector.
 */
package com.pj.assetsinventoryscanner.Activities

class EventUserRoleLoadedCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        activity.mainActivityViewModel.roleState
            .collect(StartFirebaseListenersCollector(activity))
    }
}
