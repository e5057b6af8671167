/*
 * Collects the repository's new-users state for as long as the flow runs, and shows the user list
 * on the edit-users screen whenever it reports Loaded.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.EditUsersActivity
import kotlinx.coroutines.flow.FlowCollector

class EventNewUsersLoadingCoroutine (val activity: EditUsersActivity) {
    suspend operator fun invoke() {
        activity.viewModel.fireBaseAdapter.newUsersState.collect(
            UsersLoadingCollector(activity)
        )
    }

    class UsersLoadingCollector(val activity: EditUsersActivity) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Loading, Failed and Idle leave the screen as it is. A value that is not a UsersState
            // throws at this cast.
            when (val assetEvent = value as AssetFirestoreRepository.UsersState) {
                is AssetFirestoreRepository.UsersState.Loaded -> {
                    activity.showUsers(assetEvent.users)
                }

                is AssetFirestoreRepository.UsersState.Loading -> {}

                is AssetFirestoreRepository.UsersState.Failed -> {}

                is AssetFirestoreRepository.UsersState.Idle -> {}
            }
        }
    }
}
