/*
 * Maps the user list's load state to the visibility of the new-user control and its title. They
 * become visible only in the Loaded state. Idle, Loading and Failed each hide both, so a failed or
 * pending reload keeps them hidden.
 */
package com.pj.assetsinventoryscanner.Activities

import android.view.View
import app.assets.AssetFirestoreRepository
import kotlinx.coroutines.flow.FlowCollector

class NewUserVisibilityCollector(
    private val activity: MainActivity
) : FlowCollector<AssetFirestoreRepository.UsersState> {

    override suspend fun emit(usersState: AssetFirestoreRepository.UsersState) {
        // Every branch writes both views, so the control and its title never differ in visibility.
        when (usersState) {
            is AssetFirestoreRepository.UsersState.Loaded -> {
                // Loaded is the only state that reveals the new-user control.
                activity.binding.newUser.visibility = View.VISIBLE
                activity.binding.newUserTitle.visibility = View.VISIBLE
            }
            is AssetFirestoreRepository.UsersState.Idle -> {
                // The remaining three states share one outcome, so changing how one of them looks
                // means editing only its own branch.
                activity.binding.newUser.visibility = View.GONE
                activity.binding.newUserTitle.visibility = View.GONE
            }
            is AssetFirestoreRepository.UsersState.Loading -> {
                activity.binding.newUser.visibility = View.GONE
                activity.binding.newUserTitle.visibility = View.GONE
            }
            is AssetFirestoreRepository.UsersState.Failed -> {
                activity.binding.newUser.visibility = View.GONE
                activity.binding.newUserTitle.visibility = View.GONE
            }
        }
    }
}
