package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.Asset
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

class AssetBatchViewModel : ViewModel() {

    /**
     * Starts as an asset with an empty id and every field null.
     */
    val assetState = MutableStateFlow(
        Asset(
            id = "",
            building = null,
            floor = null,
            desk = null,
            assetNumber = null,
            serialNumber = null,
            description = null,
            dateVerified = null
        )
    )

    /**
     * Starts with one empty name, not an empty list.
     */
    val floorNames = MutableStateFlow<List<String>>(listOf(""))

    val buildingNames = MutableStateFlow(listOf(""))

    /**
     * These lateinit fields must be set before saveAssetsBatch, or reading them throws.
     */
    lateinit var currentUser: String

    lateinit var idCompany: String

    private var backupId: String? = null

    lateinit var db: AssetsDatabases

    lateinit var fireBaseAdapter: AssetFirestoreRepository

    val loading = MutableStateFlow(false)

    fun saveAssetsBatch(assets: List<Asset>) {

        val repo = fireBaseAdapter
        val user = currentUser
        val company = idCompany
        // All writes go into one batch, so the commit applies every asset or none of them.
        val batch = repo.firestore.batch()
        // Each asset's own id and dateVerified are not written; the date comes from the repository
        // timestamp instead.
        assets.forEach { asset ->
            val data = hashMapOf(
                "building" to asset.building,
                "floor" to asset.floor,
                "desk" to asset.desk,
                "asset_Number" to asset.assetNumber,
                "serial_Number" to asset.serialNumber,
                "description" to asset.description,
                "date_verified" to repo.currentTimestamp,
                "idCompany" to company,
                "updatedAt" to System.currentTimeMillis(),
                "deleted" to "No"
            )
            // document() with no id makes a new random id, so every asset becomes a new record and
            // never overwrites one.
            val docRef = repo.firestore.collection("Asset").document()
            batch.set(docRef, data)
        }
        batch.commit()
            .addOnCompleteListener(FirestoreCallbacks::onBatchCommitComplete)
            .addOnFailureListener(LogFailureListener::onBatchCommitFailure)
    }

    fun isLoading(): Boolean {

        return loading.value
    }

}
