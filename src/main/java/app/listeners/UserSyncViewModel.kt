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
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The async result is itself a Job, so await hands back the inner job, which still has to be
 * joined to wait for its work.
 */
typealias DeferredJob = Deferred<Job>

class UserSyncViewModel : ViewModel() {
    // These three lateinit fields must be assigned before use. Reading one earlier throws
    // UninitializedPropertyAccessException.
    lateinit var assetChangesListener: ListenerRegistration
    lateinit var db: AssetsDatabases
    lateinit var idCompany: String
    var assetsJob: DeferredJob? = null
    var maxAtDescription: Long = 0
    var maxAtBuilding: Long = 0
    var maxAtAsset: Long = 0

    var buildingsJob: DeferredJob? = null
    var modelTypesJob: DeferredJob? = null
    var previousMaxAtDescription: Long = 0
    var floorListener: ListenerRegistration? = null
    var maxAtDeskLocation: Long = 0
    var previousMaxAtBuilding: Long = 0
    var buildingListener: ListenerRegistration? = null
    var maxAtModelType: Long = 0
    var modelTypeListener: ListenerRegistration? = null
    var previousMaxAtAsset: Long = 0
    var desksJob: DeferredJob? = null
    var locationsJob: DeferredJob? = null
    var previousMaxAtDeskLocation: Long = 0
    var deskListener: ListenerRegistration? = null
    var previousMaxAtModelType: Long = 0
    var androidDeviceId: String = ""
    var defaultUserId = "newuser"
    var userId: String = ""
    var userEmail: String = ""
    lateinit var dbOperations: DBOperations

    // Starts as a placeholder Asset rather than null, so collectors first receive a non-null
    // value.
    val assetState = MutableStateFlow<Asset?>(Asset("", null, null, null, null, null, null, null))
    // Both option lists start with one empty-string entry, not as empty lists.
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

    // Assigning these at construction means firedb and fireBaseAdapter are always initialized,
    // even though they are declared lateinit.
    init {
        firedb = FirebaseFirestore.getInstance()
        fireBaseAdapter = AssetFirestoreRepository()
    }

    // Each of these load functions only calls a deleteAll method on a new DBOperations built from
    // db and viewModelScope, so db must be set first.
    fun loadAssets() {
        DBOperations(db, viewModelScope).deleteAllAssets()
    }

    fun loadBuildings() {
        DBOperations(db, viewModelScope).deleteAllBuildings()
    }


    fun loadFloors() {
        DBOperations(db, viewModelScope).deleteAllDescriptions()
    }


    fun loadModels() {
        DBOperations(db, viewModelScope).deleteAllModelTypes()
    }

    fun loadDeskLocations() {
        DBOperations(db, viewModelScope).deleteAllDeskLocations()
    }

    // The returned Job lets callers wait for the write to finish before they read the row back.
    fun upsertAsset(asset: Asset): Job {
        return DBOperations(db, viewModelScope).upsertAsset(asset)
    }

    fun upsertBuilding(building: Building): Job {
        return DBOperations(db, viewModelScope).upsertBuilding(building)
    }


    fun upsertFloor(floor: DescriptionRecord): Job {
        return DBOperations(db, viewModelScope).upsertDescription(floor)
    }


    fun upsertDeskLocation(deskLocation: DeskLocation): Job {
        return DBOperations(db, viewModelScope).upsertDeskLocation(deskLocation)
    }

    fun upsertModelType(modelType: ModelType): Job {
        return DBOperations(db, viewModelScope).upsertModelType(modelType)
    }


    // Sends all five maxAt values in one call, together with idCompany and androidDeviceId.
    // idCompany must be assigned first.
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
        // Setting value must happen on the main thread. The !! throws if isExpanded has been set
        // to null, although it starts as false.
        isExpanded.value = !isExpanded.value!!
    }
}
