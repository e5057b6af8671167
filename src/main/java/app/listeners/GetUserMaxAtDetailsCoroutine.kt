/*
 * Looks up old Asset, Description and Building records of the user's company in Firestore once the
 * latest per-type maximum values across all users are known, and hands the matches to cleanup
 * listeners. getUserMaxAtDetails suspends while it collects the repository's deviceMaxValuesState,
 * so it runs until that flow completes or the coroutine is cancelled. The collector ignores every
 * state except Loaded. For each Loaded value it starts three independent queries, each matching
 * documents whose deletedAt is before that type's maximum. The queries run asynchronously, so the
 * final log line is written before any result arrives.
 */
package app.listeners

import android.util.Log
import app.assets.AssetFirestoreRepository
import app.assets.CleanupSuccessListener
import app.assets.QuerySuccessListener
import kotlinx.coroutines.flow.FlowCollector

class GetUserMaxAtDetailsCoroutine(private val viewModel: UserSyncViewModel) {
    suspend fun getUserMaxAtDetails() {
        viewModel.fireBaseAdapter.deviceMaxValuesState.collect(
            UserMaxAtDetailsCollector(viewModel)
        )
    }

    class UserMaxAtDetailsCollector(private val viewModel: UserSyncViewModel) :
        FlowCollector<AssetFirestoreRepository.DeviceMaxValuesState> {
        override suspend fun emit(value: AssetFirestoreRepository.DeviceMaxValuesState) {
            if (value is AssetFirestoreRepository.DeviceMaxValuesState.Loaded) {
                Log.d("APPLOG", "max details obtained. Going to delete old Assets")
                val companyId = viewModel.getIdCompany()
                // delDate is reused for each collection in turn; each query takes its value when
                // the query is built, so later reassignments don't change earlier queries.
                var delDate = value.deviceMaxValues.assetMaxAllUsers
                // A Firestore range filter skips documents that have no deletedAt field, so only
                // records that carry a deletion time can match.
                viewModel.fireBaseAdapter.firestore.collection("Asset")
                    .whereEqualTo("idCompany", companyId)
                    .whereLessThan("deletedAt", delDate)
                    .get()
                    .addOnSuccessListener(
                        QuerySuccessListener(
                            viewModel.fireBaseAdapter, 1
                        )
                    )
                    .addOnFailureListener(LoggingFailureListener.cleanupFailure)
                Log.d("APPLOG", "Going to delete old descriptions")
                delDate = value.deviceMaxValues.descriptionMaxAllUsers
                viewModel.fireBaseAdapter.firestore.collection("Description")
                    .whereEqualTo("idCompany", companyId)
                    .whereLessThan("deletedAt", delDate)
                    .get()
                    .addOnSuccessListener(
                        CleanupSuccessListener(
                            viewModel.fireBaseAdapter,
                            1
                        )
                    )
                    .addOnFailureListener(FirestoreFailureListener.descriptionsFailure)
                Log.d("APPLOG", "Going to delete old buildings")
                delDate = value.deviceMaxValues.buildingMaxAllUsers
                viewModel.fireBaseAdapter.firestore.collection("Building")
                    .whereEqualTo("idCompany", companyId)
                    .whereLessThan("deletedAt", delDate)
                    .get()
                    .addOnSuccessListener(
                        CleanupSuccessListener(
                            viewModel.fireBaseAdapter,
                            0
                        )
                    )
                    .addOnFailureListener(FailureHandler2(viewModel.fireBaseAdapter, 3))
                Log.d("APPLOG", "Old records cleanup finished.")

            }
        }
    }

}
