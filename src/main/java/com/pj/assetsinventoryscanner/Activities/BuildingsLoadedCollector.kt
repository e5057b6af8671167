/*
 * Reacts when building data has finished loading, with a branch chosen by the user's role. An
 * unauthorized "newuser" only gets a long snackbar. Any other role stores the newest building
 * timestamp in shared preferences, starts a building count, and runs the activity's building and
 * preference checks.
 */
package com.pj.assetsinventoryscanner.Activities

import app.database.countBuildingsRoutine
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class BuildingsLoadedCollector(
    private val activity: MainActivity
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // A false value does nothing, so only a completed load leads to any of the steps below.
        if (value) {
            // Only the exact role string "newuser" takes this branch, and it skips the timestamp
            // cache, the count and both checks.
            if (activity.mainActivityViewModel.userRole == "newuser") {
                Snackbar.make(
                    activity.binding.root,
                    "You have not yet been authorized by the Company Administrator. Please inform your company administrator to grant you access.",
                    Snackbar.LENGTH_LONG
                ).show()
            } else {
                // store building timestamp cache
                activity.SetSharedPreferencesLong(
                    "building_maxupdatedat",
                    activity.mainActivityViewModel.maxAtBuilding
                )
                // The count runs in its own coroutine on dbOperations' scope, not in the
                // collecting coroutine.
                activity.mainActivityViewModel.dbOperations.viewModelScope.launch {
                    countBuildingsRoutine(activity.mainActivityViewModel.dbOperations)
                }

                // These checks run as soon as the load is launched. They do not wait for
                // countBuildingsRoutine to finish, because launch returns at once.
                activity.VerifyIFAtLeastOneBuildingHasBeenDefined()
                activity.VerifyIfUserPreferencesAreCorrectlyConfigured()
            }
        }
    }
}
