/*
 * Watches assetDeleteState and calls activity.importLines each time the state is Idle. The
 * Deleted, Error and Deleting states are received but ignored, and invoke must run inside a
 * coroutine.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity

class DeletedBuildingsLoader(private val activity: LoadDataActivity) {

    suspend operator fun invoke() {
        activity.viewModel.fireBaseAdapter.assetDeleteState.collect { stateUser ->
            when (stateUser) {
                AssetFirestoreRepository.DeleteState.Idle -> {
                    activity.importLines()
                }

                AssetFirestoreRepository.DeleteState.Deleted,
                is AssetFirestoreRepository.DeleteState.Error,
                AssetFirestoreRepository.DeleteState.Deleting -> {

                }
            }
        }
    }
}
