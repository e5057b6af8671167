/*
 * Watches the repository's verify-state flow and calls importLines on the loading activity each
 * time that flow emits Idle.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.flow.FlowCollector

object DeletedDeskLocationsTask {
    suspend fun LoadDataActivity.eventDeletedDeskLocations() {
        // Suspends the calling coroutine until the flow completes.
        viewModel.fireBaseAdapter.assetVerifyState.collect(DeletedDeskLocationsCollector(this))
    }

    class DeletedDeskLocationsCollector(
        private val activity: LoadDataActivity
    ) : FlowCollector<AssetFirestoreRepository.VerifyState> {
        override suspend fun emit(value: AssetFirestoreRepository.VerifyState) {
            // Other states are ignored, and each repeated Idle emission triggers another import.
            if (value == AssetFirestoreRepository.VerifyState.Idle) {
                activity.importLines()
            }
        }
    }
}
