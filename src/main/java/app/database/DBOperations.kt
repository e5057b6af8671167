/*
 * Gives the rest of the app one handle on the Room database. It exposes DAO Flows and StateFlows
 * for observers and blocking lookups for callers that need an answer at once. Its write methods
 * launch in viewModelScope and return their Job. Each write hands this instance to a small helper
 * class, which reaches database, currentUser and currentDateTime through it. deleteBuilding passes
 * false, so DeleteBuildingRoomContinuation writes no modification row for those deletes.
 */
package app.database

import com.pj.assetsinventoryscanner.data.AssetsDatabases
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking

class DBOperations(val database: AssetsDatabases, @JvmField val viewModelScope: CoroutineScope) {
    // The scope the sync listeners launch their Room writes in.
    @JvmField
    val scope: CoroutineScope = viewModelScope
    /**
     * Blank-id placeholder used as assetState's starting value, so the StateFlow never holds null.
     */
    val emptyAsset = Asset(
        id = "", assetNumber = null, serialNumber = null, building = null,
        floor = null, desk = null,
        description = null, dateVerified = null)
    val assetState = MutableStateFlow(emptyAsset)
    val idsState = MutableStateFlow(listOf(""))
    val countState = MutableStateFlow(0)
    val floorsState = MutableStateFlow(listOf(""))
    /**
     * Read by DeleteBuildingRoomContinuation as who_modified, and stays empty until a caller sets
     * it.
     */
    var currentUser: String = ""
    /**
     * These are cold Room Flows: each query runs only while something collects it and re-emits
     * after its table changes.
     */
    val buildingNames = database.getBuildingDao()
        .getBuildingNamesFlow()
    val descriptions = database.getDescriptionDao()
        .observeDescriptions()
    val deskLocations = database.getDeskLocationDao()
        .observeDeskLocations()
    val assets = database.getAssetDao()
        .observeAssets()
    val missingAssetsFlow = database.getAssetDao().observeMissingAssets()
    // Get asset using asset number
    fun getAssetWithAssetNumber(assetNumber: String): Asset? {
        var asset: Asset? = null
        // runBlocking blocks the calling thread until the DAO call returns, so the method can hand
        // back a plain value instead of suspending.
        runBlocking {
            asset = database.getAssetDao().findAssetByCode(assetNumber)
        }
        return asset
    }

    // Get asset using serial number
    fun getAssetWithSerialNumber(serialNumber: String): Asset? {
        var asset: Asset? = null
        // Same blocking pattern as getAssetWithAssetNumber, keyed on serial number instead.
        runBlocking {
            asset = database.getAssetDao().findAsset(serialNumber)
        }
        return asset
    }
    // Check whether a desk location with this id exists
    fun idExistsDeskLocation(idDeskLocation: String): Boolean {
        var count = 0
        runBlocking {
            count = database.getDeskLocationDao().countById(idDeskLocation)
        }
        return count > 0
    }
    // get current date and time
    fun currentDateTime(): String {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe; HH
        // gives 24-hour time, with hours 00 to 23, in the device's default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        return dateFormat.format(Date())
    }

    // Room writes of the Firestore sync; each runs in viewModelScope and returns its Job.
    fun deleteAllAssets(): Job = viewModelScope.launch { DeleteAllAssetsCoroutine(this@DBOperations)() }

    /**
     * Each of these launches returns at once, so a caller that needs the write finished before
     * going on must join the returned Job.
     */
    fun deleteAllBuildings(): Job = viewModelScope.launch { DeleteAllBuildingsCoroutine(this@DBOperations)() }

    fun deleteAllDescriptions(): Job = viewModelScope.launch { DeleteAllDescriptionsCoroutine(this@DBOperations)() }

    fun deleteAllModelTypes(): Job = viewModelScope.launch { DeleteAllModelTypesCoroutine(this@DBOperations)() }

    fun deleteAllDeskLocations(): Job = viewModelScope.launch { DeleteAllDeskLocationsCoroutine(this@DBOperations)() }

    // Insert, or update when the id is already stored.
    fun upsertAsset(asset: Asset): Job = viewModelScope.launch { addAssetWithoutModifications(asset) }

    /**
     * The helper class decides how an existing id is handled, and this method only launches it.
     */
    fun upsertBuilding(building: Building): Job =
        viewModelScope.launch { AddBuildingCoroutine(this@DBOperations, building).run() }

    fun upsertDescription(description: DescriptionRecord): Job =
        viewModelScope.launch { AddDescriptionCoroutine(this@DBOperations, description).run() }

    fun upsertDeskLocation(deskLocation: DeskLocation): Job =
        viewModelScope.launch { AddDeskLocationCoroutine(this@DBOperations, deskLocation).run() }

    fun upsertModelType(modelType: ModelType): Job =
        viewModelScope.launch { AddModelTypeCoroutine(this@DBOperations, modelType).run() }

    fun updateDeskLocation(deskLocation: DeskLocation): Job =
        viewModelScope.launch { UpdateDeskLocationRoomCoroutine(this@DBOperations, deskLocation).run() }

    // Local deletes of documents deleted in Firestore; no modification is recorded.
    fun deleteAsset(asset: Asset): Job =
        viewModelScope.launch { DeleteAssetRoomDbCoroutine(this@DBOperations, asset, false).invokeSuspend() }

    /**
     * Passing false turns off logModification, so no old row is read and no BuildingModification
     * is inserted.
     */
    fun deleteBuilding(building: Building): Job =
        viewModelScope.launch { DeleteBuildingRoomContinuation(false, this@DBOperations, building)() }

    fun deleteDescription(description: DescriptionRecord): Job =
        viewModelScope.launch { DeleteDescriptionRoomContinuation(this@DBOperations, description)() }

    fun deleteDeskLocation(deskLocation: DeskLocation): Job =
        viewModelScope.launch { DeleteDeskLocationContinuation(this@DBOperations, deskLocation)() }

    fun deleteModelType(modelType: ModelType): Job =
        viewModelScope.launch { DeleteModelTypeContinuation(this@DBOperations, modelType)() }
}
