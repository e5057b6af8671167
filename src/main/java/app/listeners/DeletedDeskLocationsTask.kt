package app.listeners

import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity

object DeletedDeskLocationsTask {
    suspend fun LoadDataActivity.eventDeletedDeskLocations() {
        vm.fireBaseAdapter.verifyState.a(DeletedDeskLocationsCollector(this))
    }

    class DeletedDeskLocationsCollector(
        private val activity: LoadDataActivity
    ) : ub.d_2<AssetFirestoreRepository.VerifyState> {
        /**
         * Only Idle triggers importLines, and it runs again on every later Idle value. Other
         * states are ignored.
         */
        override suspend fun b(value: AssetFirestoreRepository.VerifyState) {
            if (value == AssetFirestoreRepository.VerifyState.Idle) {
                activity.importLines()
            }
        }
    }
}
