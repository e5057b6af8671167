/*
 * Watches the repository's asset delete state and, each time it reports Deleted, queries Firestore
 * for the company's assets whose deleted field is "No". invoke suspends in collect for as long as
 * the flow keeps running, so it needs its own coroutine. Query results go to
 * MarkAssetsDeletedListener and failures go to ErrorListener.
 */
package app.listeners

import app.assets.AssetFirestoreRepository
import app.assets.ErrorListener
import app.assets.MarkAssetsDeletedListener
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.flow.FlowCollector

class DeletedDescriptionsCoroutine  (val activity: LoadDataActivity) {

    suspend operator fun invoke() {
        activity.viewModel.fireBaseAdapter.assetDeleteState.collect(
            DeletedDescriptionsCollector(activity)
        )
    }

    class DeletedDescriptionsCollector(val activity: LoadDataActivity) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Only a Deleted state triggers the query. Any value that is not a DeleteState throws at
            // this cast.
            if (value as AssetFirestoreRepository.DeleteState == AssetFirestoreRepository.DeleteState.Deleted) {
                // Reload the company's assets that are not marked as deleted
                val viewModel = activity.viewModel
                val repository = viewModel.fireBaseAdapter
                viewModel.db
                val idCompany = viewModel.idCompany
                // The start time is captured before the request is sent and is handed to the
                // success listener.
                val startTime = System.currentTimeMillis()
                // Loading is published before the request goes out.
                repository.buildingModificationsState.value = AssetFirestoreRepository.BuildingModificationsState.Loading
                repository.firestore.collection("Asset")
                    .whereEqualTo("idCompany", idCompany)
                    .whereEqualTo("deleted", "No")
                    .get()
                    .addOnSuccessListener(MarkAssetsDeletedListener(repository, startTime))
                    .addOnFailureListener(ErrorListener(repository, 0))
            }

        }
    }
}
