/*
 * Maps the user list's load state to the visibility of the edit-users control and its title. Only
 * a Loaded state shows them. Idle, Loading and Failed all hide them, so the control is hidden
 * again whenever a later reload starts or fails.
 */
package com.pj.assetsinventoryscanner.Activities

import android.view.View
import app.assets.AssetFirestoreRepository
import kotlinx.coroutines.flow.FlowCollector

class EditUsersVisibilityCollector(
    private val activity: MainActivity
) : FlowCollector<AssetFirestoreRepository.UsersState> {

    override suspend fun emit(usersState: AssetFirestoreRepository.UsersState) {
        // Each branch sets both views, so the control and its title are always shown or hidden
        // together.
        when (usersState) {
            is AssetFirestoreRepository.UsersState.Loaded -> {
                // Loaded is the only state that reveals the control.
                activity.binding.editUsers.visibility = View.VISIBLE
                activity.binding.editUsersTitle.visibility = View.VISIBLE
            }
            is AssetFirestoreRepository.UsersState.Idle -> {
                // Idle, Loading and Failed have identical effects and differ only in which state
                // matched.
                activity.binding.editUsers.visibility = View.GONE
                activity.binding.editUsersTitle.visibility = View.GONE
            }
            is AssetFirestoreRepository.UsersState.Loading -> {
                activity.binding.editUsers.visibility = View.GONE
                activity.binding.editUsersTitle.visibility = View.GONE
            }
            is AssetFirestoreRepository.UsersState.Failed -> {
                activity.binding.editUsers.visibility = View.GONE
                activity.binding.editUsersTitle.visibility = View.GONE
            }
        }
    }
}
