/*
 * Holds the state for syncing Firestore collections into the local database: lateinit handles,
 * per-collection watermarks, jobs, listener registrations and many StateFlow flags and counts that
 * screens read. Each write and delete method wraps a fresh DBOperations built on db and
 * viewModelScope and returns its Job. refresh recounts the totals in separate coroutines, and
 * reset clears the busy flags. CleanUpOldDeletedFirebaseEntries sends this device's watermarks
 * before launching the cleanup read. Callers must assign db, idCompany and dbOperations before
 * they use the methods that touch them.
 */
package app.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.database.Building
import app.database.DBOperations
import app.database.DeskLocation
import app.database.DescriptionRecord
import app.database.ModelType
import app.database.countBuildingsRoutine
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class UserSyncViewModel : ViewModel() {
    lateinit var assetChangesListener: ListenerRegistration
    lateinit var db: AssetsDatabases
    /**
     * Read by updateUserMaxAtDetails and getIdCompany; either throws
     * UninitializedPropertyAccessException if it was never assigned.
     */
    lateinit var idCompany: String
    @JvmField
    var assetsJob: Job? = null
    /**
     * Per-collection watermarks that start at 0; CleanUpOldDeletedFirebaseEntries sends all five
     * to the repository as they stand at call time.
     */
    @JvmField
    var maxAtDescription: Long = 0
    @JvmField
    var maxAtBuilding: Long = 0
    @JvmField
    var maxAtAsset: Long = 0

    @JvmField
    var buildingsJob: Job? = null
    @JvmField
    var modelTypesJob: Job? = null
    var previousMaxAtDescription: Long = 0
    var floorListener: ListenerRegistration? = null
    @JvmField
    var maxAtDeskLocation: Long = 0
    var previousMaxAtBuilding: Long = 0
    var descriptionListener: ListenerRegistration? = null
    @JvmField
    var maxAtModelType: Long = 0
    var modelTypeListener: ListenerRegistration? = null
    var previousMaxAtAsset: Long = 0
    @JvmField
    var desksJob: Job? = null
    @JvmField
    var locationsJob: Job? = null
    var previousMaxAtDeskLocation: Long = 0
    var deskListener: ListenerRegistration? = null
    var previousMaxAtModelType: Long = 0
    var androidDeviceId: String = ""
    @JvmField
    var userRole = "newuser"
    var userId: String = ""
    var userEmail: String = ""
    lateinit var dbOperations: DBOperations

    /**
     * Starts as a non-null Asset with an empty first argument and the other seven null, so readers
     * see an object rather than null.
     */
    val assetState = MutableStateFlow<Asset?>(Asset("", null, null, null, null, null, null, null))
    /**
     * Options start as a one-element list holding an empty string, not as an empty list.
     */
    val buildingOptions = MutableStateFlow(listOf<String>(""))
    val floorOptions = MutableStateFlow(listOf<String>(""))
    val assetsLoading = MutableStateFlow(false)
    val buildingsLoading = MutableStateFlow(false)
    val loadFailed = MutableStateFlow(false)
    val floorsLoading = MutableStateFlow(false)
    val modelsLoading = MutableStateFlow(false)
    val desksLoading = MutableStateFlow(false)
    val locationsLoading = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val locationsSynced = MutableStateFlow(false)
    val desksSynced = MutableStateFlow(false)
    val modelsSynced = MutableStateFlow(false)

    val assetCount = MutableStateFlow(0)
    val buildingCount = MutableStateFlow(0)
    val floorCount = MutableStateFlow(0)
    val isExpanded = MutableLiveData(false)

    // Firebase Firestore instance
    lateinit var firedb: FirebaseFirestore

    lateinit var fireBaseAdapter: AssetFirestoreRepository

    /**
     * Assigns firedb and fireBaseAdapter at construction, so those lateinit fields are set before
     * any method runs. db, idCompany, dbOperations and assetChangesListener are not assigned here
     * and must be set by the caller.
     */
    init {
        firedb = FirebaseFirestore.getInstance()
        fireBaseAdapter = AssetFirestoreRepository()
    }

    /**
     * Deletes all local assets through a new DBOperations on viewModelScope; the other load
     * methods below do the same for their own table.
     */
    fun loadAssets() {
        DBOperations(db, viewModelScope).deleteAllAssets()
    }

    fun loadBuildings() {
        DBOperations(db, viewModelScope).deleteAllBuildings()
    }


    fun loadDescriptions() {
        DBOperations(db, viewModelScope).deleteAllDescriptions()
    }


    fun loadModels() {
        DBOperations(db, viewModelScope).deleteAllModelTypes()
    }

    fun loadDeskLocations() {
        DBOperations(db, viewModelScope).deleteAllDeskLocations()
    }

    /**
     * Each upsert builds a new DBOperations on db and viewModelScope and returns the Job that
     * comes back from it, so callers can join or cancel the write.
     */
    fun upsertAsset(asset: Asset): Job {
        return DBOperations(db, viewModelScope).upsertAsset(asset)
    }

    fun upsertBuilding(building: Building): Job {
        return DBOperations(db, viewModelScope).upsertBuilding(building)
    }


    fun upsertDescription(description: DescriptionRecord): Job {
        return DBOperations(db, viewModelScope).upsertDescription(description)
    }


    fun upsertDeskLocation(deskLocation: DeskLocation): Job {
        return DBOperations(db, viewModelScope).upsertDeskLocation(deskLocation)
    }

    fun upsertModelType(modelType: ModelType): Job {
        return DBOperations(db, viewModelScope).upsertModelType(modelType)
    }


    /**
     * Forwards the five watermarks together with idCompany and androidDeviceId; androidDeviceId
     * stays empty unless it is set first.
     */
    fun updateUserMaxAtDetails(
        idUser: String,
        descriptionMaxUpdatedAt: Long,
        buildingMaxUpdatedAt: Long,
        assetMaxUpdatedAt: Long,
        deskLocationMaxUpdatedAt: Long,
        modelTypeMaxUpdatedAt: Long
    ) {
        fireBaseAdapter.updateUserMaxAtDetails(
            idUser,
            descriptionMaxUpdatedAt,
            buildingMaxUpdatedAt,
            assetMaxUpdatedAt,
            deskLocationMaxUpdatedAt,
            modelTypeMaxUpdatedAt,
            idCompany,
            androidDeviceId
        )
    }

    fun toggleExpanded() {
        // The !! holds because isExpanded starts as false; a null value set elsewhere would throw
        // NullPointerException here.
        isExpanded.value = !isExpanded.value!!
    }

    // Sync state of each collection, as its snapshot listener sets it: a busy flag while the
    // changes are written to Room, and a flag set once they are written.
    @JvmField
    var descriptionsJob: Job? = null
    @JvmField
    val descriptionsLoadingState = MutableStateFlow(false)
    @JvmField
    val descriptionsLoaded = MutableStateFlow(false)
    @JvmField
    val buildingsRefreshing = MutableStateFlow(false)
    @JvmField
    val buildingsLoaded = MutableStateFlow(false)
    @JvmField
    val loadingState = MutableStateFlow(false)
    @JvmField
    val readyState = MutableStateFlow(false)
    @JvmField
    val loading = MutableStateFlow(false)
    @JvmField
    val modelTypesState = MutableStateFlow(false)
    @JvmField
    val assetsLoadingState = MutableStateFlow(false)
    @JvmField
    val assetsLoaded = MutableStateFlow(false)
    // Set once the user's role has been read from Users.
    @JvmField
    val roleState = MutableStateFlow(false)
    val descriptionCount = MutableStateFlow(0)
    val totalMissingAssets = MutableStateFlow(0)

    var buildingListener: ListenerRegistration? = null

    /**
     * Plain getters for db and firedb; getDatabase throws if db was never assigned.
     */
    fun getDatabase(): AssetsDatabases = db

    fun getFirestore(): FirebaseFirestore = firedb

    /**
     * The delete methods mirror the upserts: one new DBOperations per call, returning its Job.
     */
    fun deleteAsset(asset: Asset): Job = DBOperations(db, viewModelScope).deleteAsset(asset)

    fun deleteBuilding(building: Building): Job = DBOperations(db, viewModelScope).deleteBuilding(building)

    fun deleteDescription(description: DescriptionRecord): Job =
        DBOperations(db, viewModelScope).deleteDescription(description)

    fun deleteDeskLocation(deskLocation: DeskLocation): Job =
        DBOperations(db, viewModelScope).deleteDeskLocation(deskLocation)

    fun deleteModelType(modelType: ModelType): Job = DBOperations(db, viewModelScope).deleteModelType(modelType)

    // Clears the busy flags behind the main screen's progress bars.
    fun reset() {
        // Only these three flags are cleared; buildingsLoading, desksLoading and the other loading
        // flags keep their values.
        assetsLoadingState.value = false
        buildingsRefreshing.value = false
        descriptionsLoadingState.value = false
    }

    // Counts the main screen's totals again from Room.
    fun refresh() {
        // Four independent coroutines with no order between them; countBuildingsRoutine needs
        // dbOperations assigned, and the others receive the whole view model.
        viewModelScope.launch { countBuildingsRoutine(dbOperations) }
        viewModelScope.launch { countAssetsCoroutine(this@UserSyncViewModel) }
        viewModelScope.launch { countDescriptionsCoroutine(this@UserSyncViewModel) }
        viewModelScope.launch { missingAssetsCounter(this@UserSyncViewModel) }
    }

    // Stores this device's watermarks in Devices, then hard-deletes the documents of Asset,
    // Description and Building soft-deleted before the lowest watermark of the company's devices.
    fun CleanUpOldDeletedFirebaseEntries(idCompany: String) {
        // The watermarks are taken from the maxAt fields at call time, and the write is issued
        // before the read coroutine is launched.
        updateUserMaxAtDetails(userId, maxAtDescription, maxAtBuilding, maxAtAsset, maxAtDeskLocation, maxAtModelType)
        viewModelScope.launch { GetUserMaxAtDetailsCoroutine(this@UserSyncViewModel).getUserMaxAtDetails() }
    }
}

// Accessors under the names the sync's callers use.
fun UserSyncViewModel.getIdCompany(): String = idCompany

/**
 * fireBaseAdapter is lateinit but is assigned in init, so this getter never finds it
 * uninitialized.
 */
fun UserSyncViewModel.getFireBaseAdapter(): AssetFirestoreRepository = fireBaseAdapter
