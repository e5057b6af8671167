/*
 * Holds the state behind the asset scan screen: a repository, several MutableStateFlows and DAOs
 * that are assigned after construction. Asset lookups by number or serial run the DAO call inside
 * runBlocking, which blocks the caller until the DAO returns. saveAsset passes both assets to
 * repository.verifyAsset together with currentUser and idCompany.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.AssetDao
import app.database.AssetModificationDao
import app.database.BuildingDao
import app.database.DeskLocationDao
import app.database.DescriptionDao
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class ScanAssetViewModel() : ViewModel() {
    //region Variables
    @JvmField
    val repository = AssetFirestoreRepository()

    // Shared StateFlow for collection data
    val assetState = MutableStateFlow<Asset>(Asset())
    /**
     * These lists start with one empty string rather than being empty.
     */
    val descriptionsListState = MutableStateFlow<List<String>>(mutableListOf(""))
    val buildingsListState = MutableStateFlow<List<String>>(mutableListOf(""))

    val assetNumberState = MutableStateFlow<String>("")
    val serialNumberState = MutableStateFlow<String>("")
    val buildingState = MutableStateFlow<String>("")
    val floorState = MutableStateFlow<String>("")

    /**
     * The lateinit fields must be assigned before anything reads them, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var buildingDao : BuildingDao
    lateinit var deskLocationDao : DeskLocationDao
    lateinit var descriptionDao : DescriptionDao
    /**
     * assetDao starts as null and is dereferenced with !!, so the lookups throw
     * NullPointerException if it has not been set.
     */
    var assetDao : AssetDao? = null
    lateinit var assetModificationDao : AssetModificationDao
    lateinit var currentUser: String
    lateinit var idCompany: String
    //endregion

    //region Methods

    fun getAssetWithAssetNumber(assetNumber: String?): Asset? {
        // A null, empty or whitespace-only number returns null without touching the DAO.
        if (assetNumber.isNullOrBlank()) {
            return null
        }
        var asset : Asset? = null
        runBlocking {
            asset = assetDao!!.findAssetByCode(assetNumber)
        }

        return asset
    }

    fun getAssetWithSerialNumber(serialNumber: String?): Asset? {
        if (serialNumber.isNullOrBlank()) {
            return null
        }
        var asset : Asset? = null
        runBlocking {
            asset = assetDao!!.findAsset(serialNumber)
        }

        return asset
    }

    fun saveAsset(fullNewAsset: Asset, verifiedAsset: Asset) {
        // currentUser and idCompany are lateinit, so both must be set before this is called.
        repository.verifyAsset(fullNewAsset, verifiedAsset, currentUser, idCompany)
    }

    fun getUserId(): String = currentUser

    fun getCompanyId(): String = idCompany
    //endregion
}
