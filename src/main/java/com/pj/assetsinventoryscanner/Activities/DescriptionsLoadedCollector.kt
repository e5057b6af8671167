/*
 * Once descriptions have loaded for any role other than "newuser", stores the newest description
 * timestamp and starts a description count.
 */
package com.pj.assetsinventoryscanner.Activities

import androidx.lifecycle.viewModelScope
import app.listeners.countDescriptionsCoroutine
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DescriptionsLoadedCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Unlike the building handler, a "newuser" role gets no snackbar here: a false value or
        // that role simply does nothing.
        if (
            value &&
            activity.mainActivityViewModel.userRole != "newuser"
        ) {
            // update cached description timestamp
            activity.SetSharedPreferencesLong(
                "description_maxupdatedat",
                activity.mainActivityViewModel.maxAtDescription
            )
            // The count runs in a coroutine on the view model's own scope, so emit returns without
            // waiting for it.
            activity.mainActivityViewModel.viewModelScope.launch {
                countDescriptionsCoroutine(activity.mainActivityViewModel)
            }
        }
    }
}
