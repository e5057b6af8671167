/*
 * Exposes missing assets in two ways: as LiveData built from a DBOperations flow, and as a
 * blocking one-shot query through an optional AssetDao. Saving passes the old and new asset to
 * AssetFirestoreRepository.verifyAsset. idCompany and currentUser must be assigned before
 * saveAsset is called.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.AssetDao
import app.database.AssetModificationDao
import app.database.DBOperations
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class MissingAssetsViewModel(
    dbOperations: DBOperations
) : ViewModel() {

    lateinit var idCompany: String
    lateinit var currentUser: String
    var missingAssetsRepository: AssetDao? = null
    var assetModificationDao: AssetModificationDao? = null
    /**
     * asLiveData collects the flow only while the LiveData has active observers.
     */
    val liveData = dbOperations.missingAssetsFlow.asLiveData()
    /**
     * Starts as a one-item list that holds a placeholder Asset with an empty id.
     */
    val scope = MutableStateFlow(listOf(Asset("", null, null, null, null, null, null, null)))
    private val emptyAsset = Asset("", null, null, null, null, null, null, null)

    fun allMissingAssets(): List<Asset> {
        var response: List<Asset> = listOf(emptyAsset).toMutableList()
        // Blocks the calling thread until listMissingAssets returns. While missingAssetsRepository is
        // null, the result stays a one-item list holding emptyAsset.
        runBlocking {
            missingAssetsRepository?.let { r ->
                response = r.listMissingAssets()
            }
        }
        return response
    }

    fun saveAsset(oldAsset: Asset, asset: Asset) {
        // Reading either lateinit field before it is set throws
        // UninitializedPropertyAccessException. A new repository is created on each call.
        AssetFirestoreRepository().verifyAsset(oldAsset, asset, currentUser, idCompany)
    }
}
