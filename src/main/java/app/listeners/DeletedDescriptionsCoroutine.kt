package app.listeners

import app.assets.AssetFirestoreRepository
import app.assets.AssetsLoadedListener
import app.assets.LoadFailedListener
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import kotlinx.coroutines.flow.FlowCollector

class DeletedDescriptionsCoroutine  (val activity: LoadDataActivity) {

    suspend operator fun invoke() {
        activity.viewModel.fireBaseAdapter.assetUpdateState.collect(
            DeletedDescriptionsCollector(activity)
        )
    }

    class DeletedDescriptionsCollector(val activity: LoadDataActivity) : FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Only a Deleted update triggers a reload. Any value that is not an AssetUpdateState
            // throws at this cast.
            if (value as AssetFirestoreRepository.AssetUpdateState == AssetFirestoreRepository.AssetUpdateState.Deleted) {
                // Reload the company's assets that are not marked as deleted
                val viewModel = activity.viewModel
                val repository = viewModel.fireBaseAdapter
                viewModel.database
                val idCompany = viewModel.idCompany
                // The start time is taken before the query and passed to the success listener.
                val startTime = System.currentTimeMillis()
                // Loading is set before the query starts, so observers see it before either
                // listener runs.
                repository.loadState.value = AssetFirestoreRepository.LoadState.Loading
                repository.firestore.collection("Asset")
                    .whereEqualTo("idCompany", idCompany)
                    .whereEqualTo("deleted", "No")
                    .get()
                    .addOnSuccessListener(AssetsLoadedListener(repository, startTime))
                    .addOnFailureListener(LoadFailedListener(repository, 0))
            }

        }
    }
}
