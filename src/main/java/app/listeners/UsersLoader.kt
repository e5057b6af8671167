/*
 * Waits on usersState and calls activity.showUsers with the users list each time the state is
 * Loaded. Loading, Failed and Idle are received but change nothing.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.EditUsersActivity

class UsersLoader(private val activity: EditUsersActivity) {

    suspend operator fun invoke() {
        activity.viewModel.fireBaseAdapter.usersState.collect { stateUser ->
            when (stateUser) {
                is AssetFirestoreRepository.UsersState.Loaded -> {
                    activity.showUsers(stateUser.users)
                }
                // No branch resets the display, so the last list shown stays on screen.
                AssetFirestoreRepository.UsersState.Loading,
                AssetFirestoreRepository.UsersState.Failed,
                AssetFirestoreRepository.UsersState.Idle -> {}
            }
        }
    }
}
