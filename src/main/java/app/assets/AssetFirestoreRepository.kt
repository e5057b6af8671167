/*
 * Talks to Firestore for the asset screens: it writes audit records of asset and building changes,
 * rewrites an asset on verification, pages through a company's unsent asset modifications, loads
 * users and stores this device's sync watermarks. No method returns its result. Each one starts an
 * asynchronous Firestore task, and the task's listeners publish into the MutableStateFlow fields
 * or the Compose loadingState, which callers observe. queryAssetModifications keeps currentQuery,
 * lastVisibleState and assetsPageState between calls, so successive calls continue one listing.
 * verifyAsset calls logAssetModification only after its own write succeeds, and
 * updateUserMaxAtDetails hands this repository to listener classes that report back into its state
 * fields.
 */
package app.assets

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import app.database.Asset
import app.database.AssetModification
import app.database.Building
import app.database.BuildingModification
import app.database.StockLocation
import app.database.User
import app.database.UserMaxValues
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pj.assetsinventoryscanner.adapter.FireBaseAdapterInterface
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Takes no constructor arguments. Every method reaches Firestore through getFirestore(), so all of
 * them share the instance in db.
 */
class AssetFirestoreRepository : FireBaseAdapterInterface {

    /**
     * Shared by usersState and newUsersState. Each Loaded wraps a list built fresh by the fetch
     * that set it.
     */
    sealed class UsersState {
        object Idle : UsersState()
        object Loading : UsersState()
        data class Loaded(val users: ArrayList<User>) : UsersState()
        object Failed : UsersState()

    }

    sealed class StockLocationState {
        object Idle : StockLocationState()
        object Loading : StockLocationState()
        data class Loaded(val stockLocation: StockLocation) : StockLocationState()
    }

    sealed class BuildingModificationsState {
        object Idle : BuildingModificationsState()
        object Loading : BuildingModificationsState()
        data class Loaded(val buildingModifications: ArrayList<BuildingModification>) :
            BuildingModificationsState()
    }

    sealed class AssetModificationsState {
        object Idle : AssetModificationsState()
        object Loading : AssetModificationsState()
        data class Loaded(val assetModifications: ArrayList<AssetModification>) :
            AssetModificationsState()
    }

    sealed class DefaultState {
        object Idle : DefaultState()
    }

    sealed class SaveState {
        object Idle : SaveState()
        object Saving : SaveState()
        object Saved : SaveState()
        data class Error(val errorMessage: String) : SaveState()

    }

    /**
     * assetDeleteState takes Error from FailureListener when an asset batch delete fails.
     */
    sealed class DeleteState {
        object Idle : DeleteState()
        object Deleted : DeleteState()
        object Deleting : DeleteState()
        data class Error(val errorMessage: String) : DeleteState()

    }

    /**
     * Verified comes from a successful verifyAsset. Error comes either from a failed verifyAsset
     * or, through FailureListener, from a failed desk-location batch delete, so this one flow
     * reports both.
     */
    sealed class VerifyState {
        object Idle : VerifyState()
        object Verified : VerifyState()
        data class Error(val errorMessage: String) : VerifyState()

    }

    sealed class UpdateState {
        object Idle : UpdateState()
        object Loading : UpdateState()
        object Success : UpdateState()
    }

    /**
     * updateUserMaxAtDetails sets Loading when it starts its calls.
     */
    sealed class DeviceMaxValuesState {
        object Idle : DeviceMaxValuesState() // The initial state
        object Loading : DeviceMaxValuesState()

        data class Loaded(val deviceMaxValues: UserMaxValues) : DeviceMaxValuesState()
        data class Error(val errorMessage: String) : DeviceMaxValuesState()
    }

    @JvmField
    val assetForm = Asset("", "", "", "", "", "", "", "")
    @JvmField
    val buildingForm = Building("", "", "", "", "", "")
    @JvmField
    val usersState = MutableStateFlow<UsersState>(UsersState.Idle)
    @JvmField
    val stockLocationState = MutableStateFlow<StockLocationState>(StockLocationState.Idle)
    @JvmField
    val newUsersState = MutableStateFlow<UsersState>(UsersState.Idle)
    @JvmField
    val buildingModificationsState =
        MutableStateFlow<BuildingModificationsState>(BuildingModificationsState.Idle)
    @JvmField
    val assetModificationsState =
        MutableStateFlow<AssetModificationsState>(AssetModificationsState.Idle)
    @JvmField
    val assetsState: MutableStateFlow<ArrayList<AssetModification>>
    /**
     * Holds every modification loaded so far for the current listing. queryAssetModifications
     * copies it as the base of each later page, so replacing it from outside changes what the next
     * page appends to.
     */
    @JvmField
    val assetsPageState: MutableStateFlow<ArrayList<AssetModification>>

    init {
        // Both lists start out holding the same blank modification
        val emptyModification = AssetModification(
            id = "", action = "", whoModified = "",
            dateModified = "", oldBuilding = null, oldFloor = null, oldDesk = null, oldAssetNumber = null,
            oldSerialNumber = null, oldDescription = null, newBuilding = null, newFloor = null,
            newDesk = null, newAssetNumber = null, newSerialNumber = null, newDescription = null
        )
        // Two separate lists that share one blank entry, so observers never start from an empty
        // list.
        assetsState = MutableStateFlow(arrayListOf(emptyModification))
        // Both lists hold the very same AssetModification object, and its fields are var, so
        // changing that entry through one list also changes it in the other.
        assetsPageState = MutableStateFlow(arrayListOf(emptyModification))
    }

    /**
     * Pagination cursor. When it is null, the next queryAssetModifications builds a new query from
     * its searchText and starts from an empty list. Any other value continues currentQuery and
     * ignores searchText, so a new search takes effect only after this is set back to null.
     */
    @JvmField
    val lastVisibleState =
        MutableStateFlow<DocumentSnapshot?>(null)
    /**
     * Must be set whenever lastVisibleState is non-null, because that path continues it through
     * !!.
     */
    var currentQuery: Query? = null  // Store current query for pagination

    @JvmField
    val assetStatusState = MutableStateFlow<DefaultState>(DefaultState.Idle)
    @JvmField
    val stockLocationForm = MutableStateFlow(StockLocation("", "", ""))
    @JvmField
    val assetSaveState = MutableStateFlow<SaveState>(SaveState.Idle)
    @JvmField
    val assetDeleteState = MutableStateFlow<DeleteState>(DeleteState.Idle)
    @JvmField
    val assetVerifyState = MutableStateFlow<VerifyState>(VerifyState.Idle)
    @JvmField
    val assetUpdateState = MutableStateFlow<UpdateState>(UpdateState.Idle)
    @JvmField
    val deviceMaxValuesState = MutableStateFlow<DeviceMaxValuesState>(DeviceMaxValuesState.Idle)

    /**
     * Writes one audit document to AssetModification holding the before and after values of the
     * six editable asset fields; id and dateVerified are not recorded. It returns before the write
     * finishes and changes no state flow. verifyAsset, for example, passes VERIFIED or UPDATE as
     * the action and its PID as whoModified.
     */
    fun logAssetModification(
        action: String,
        whoModified: String?,
        assetOriginal: Asset,
        assetUpdated: Asset,
        companyId: String?
    ) {
        // Every entry is written with change_sent "No", which is the value queryAssetModifications
        // filters on. updatedAt in epoch milliseconds is the field it orders by. Null arguments
        // are stored as null fields.
        val assetModificationData = hashMapOf(
            "action" to action,
            "who_modified" to whoModified,
            "date_modified" to currentTimestamp(),
            "old_building" to assetOriginal.building,
            "old_floor" to assetOriginal.floor,
            "old_desk" to assetOriginal.desk,
            "old_asset_Number" to assetOriginal.assetNumber,
            "old_serial_Number" to assetOriginal.serialNumber,
            "old_description" to assetOriginal.description,
            "new_building" to assetUpdated.building,
            "new_floor" to assetUpdated.floor,
            "new_desk" to assetUpdated.desk,
            "new_asset_Number" to assetUpdated.assetNumber,
            "new_serial_Number" to assetUpdated.serialNumber,
            "new_description" to assetUpdated.description,
            "idCompany" to companyId,
        "change_sent" to "No",
        "updatedAt" to System.currentTimeMillis()


        )

        // add() creates a new document with a generated ID on every call, so the same change
        // logged twice gives two entries. Failure is only logged.
        getFirestore().collection("AssetModification").add(assetModificationData)
            .addOnSuccessListener { documentReference ->
                Log.d("APPLOG", "AssetModification added with ID: ${documentReference.id}")
            }
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error adding AssetModification", e)
            }
    }

    /**
     * Follows the same pattern as logAssetModification for buildings, storing the five building
     * fields before and after the change in BuildingModification. It returns at once and only logs
     * the outcome, and nothing in this class reads these documents back.
     */
    fun logBuildingModification(
        action: String?,
        whoModified: String?,
        buildingOriginal: Building,
        buildingUpdated: Building,
        companyId: String?
    ) {
            // This record has no updatedAt, unlike asset modification records.
            val buildingModificationData = hashMapOf(
                "action" to action,
                "who_modified" to whoModified,
                "date_modified" to currentTimestamp(),
                "old_building" to buildingOriginal.buildingName,
                "old_address" to buildingOriginal.address,
                "old_zip_code" to buildingOriginal.zipCode,
                "old_city" to buildingOriginal.city,
                "old_country" to buildingOriginal.country,
                "new_building" to buildingUpdated.buildingName,
                "new_address" to buildingUpdated.address,
                "new_zip_code" to buildingUpdated.zipCode,
                "new_city" to buildingUpdated.city,
                "new_country" to buildingUpdated.country,
                "idCompany" to companyId,
                "change_sent" to "No"

                )

            getFirestore().collection("BuildingModification").add(buildingModificationData)
                .addOnSuccessListener { documentReference ->
                    Log.d("APPLOG", "BuildingModification added with ID: ${documentReference.id}")
                }
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error adding BuildingModification", e)
            }

    }

    /**
     * Loads the next 25 unsent modifications for the company and publishes the whole list so far.
     * Traced with a null cursor, empty text and 30 matching entries: the first call gives 25 and
     * the cursor becomes the 25th. The second call starts after it, copies those 25 and adds 5,
     * publishing 30. A third call finds nothing and republishes the same 30.
     */
    fun queryAssetModifications(companyId: String?, searchText: String) {

        // Declared var because a continuing call replaces it with a copy of the list already
        // shown.
        var dataList = arrayListOf<AssetModification>()

        // Set before the query starts and cleared when the query succeeds or fails.
        loadingState.value = true

        // Determine the base query
        if (lastVisibleState.value == null) {
            // Only modifications for this company that are not yet marked as sent are listed,
            // newest updatedAt first.
            currentQuery = if (searchText.isEmpty()) {
                getFirestore().collection("AssetModification")
                    .whereEqualTo("idCompany", companyId)
                    .whereEqualTo("change_sent", "No")
                    .orderBy("updatedAt", Query.Direction.DESCENDING)
            } else {
                // Firestore requires the first orderBy to be on the range-filtered field, so
                // results sort by who_modified before updatedAt. This matches every name at or
                // after searchText, not only names that start with it.
                getFirestore().collection("AssetModification")
                    .whereEqualTo("idCompany", companyId)
                    .whereEqualTo("change_sent", "No")
                    .whereGreaterThanOrEqualTo("who_modified", searchText)
                    .orderBy("who_modified")
                    .orderBy("updatedAt", Query.Direction.DESCENDING)
            }
        }

        // Apply pagination if lastVisible exists
        if (lastVisibleState.value != null) {
            Log.w("APPLOG", "startAfter-> lastVisible: ${lastVisibleState.value}.")
            // The stored query itself now carries the cursor.
            currentQuery = currentQuery!!.startAfter(lastVisibleState.value!!)
            // Later pages append to a copy of the list already shown, so the result grows by up to
            // 25 per call and the flows get a new list. The first page starts from an empty list,
            // which drops the blank placeholder entry.
            dataList = ArrayList(assetsPageState.value) // Start with the current page data
        }



        // Execute the query with pagination limit
        currentQuery!!
            .limit(25)
            .get()
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error getting asset modifications.", e)
                // On failure only the loading flag is reset. The cursor, the query and the
                // published lists keep their previous values, so the next call asks for the same
                // page again.
                loadingState.value = false
            }
            .addOnSuccessListener { querySnapshot ->
                for (documentSnapshot in querySnapshot) {
                    // A missing action, date or author becomes an empty string, while the twelve
                    // before and after fields stay null when absent.
                    dataList.add(assetModificationOf(documentSnapshot))
                }
                // An empty page leaves the cursor where it was, so the next call asks for the same
                // range again.
                if (!querySnapshot.isEmpty) {
                    // The last document of this page becomes the cursor the next page starts
                    // after.
                    lastVisibleState.value = querySnapshot.documents[querySnapshot.size() - 1]
                }
                // A copy goes into assetsPageState, the base that the next page copies from.
                // assetModificationsState gets dataList itself, so the two flows hold different
                // list objects with the same contents.
                assetsPageState.value = ArrayList(dataList)
                // MutableStateFlow skips a value equal to its current one, and Loaded is a data
                // class that compares its list by content. An empty page that leaves the list
                // unchanged therefore emits nothing new to collectors.
                assetModificationsState.value = AssetModificationsState.Loaded(dataList)
                loadingState.value = false
            }
    }


    /**
     * An AssetModification document read back: the documents keep the snake_case field names that
     * logAssetModification writes.
     */
    private fun assetModificationOf(document: DocumentSnapshot) = AssetModification(
        document.id,
        document.getString("action") ?: "",
        document.getString("date_modified") ?: "",
        document.getString("who_modified") ?: "",
        document.getString("old_building"),
        document.getString("old_floor"),
        document.getString("old_desk"),
        document.getString("old_asset_Number"),
        document.getString("old_serial_Number"),
        document.getString("old_description"),
        document.getString("new_building"),
        document.getString("new_floor"),
        document.getString("new_desk"),
        document.getString("new_asset_Number"),
        document.getString("new_serial_Number"),
        document.getString("new_description")
    )

    /**
     * Publishes every user of the company whose id field differs from userID. Firestore's
     * not-equal filter also leaves out user documents that have no id field at all.
     */
    fun fetchUsersExcluding(companyId: String?, userID: String) {

        val dataList = ArrayList<User>()

        getFirestore().collection("Users")
            .whereEqualTo("idCompany", companyId)
            .whereNotEqualTo("id", userID)
            .get()
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error getting all users.", e)
            }
            .addOnSuccessListener { queryDocumentSnapshots ->
                for (documentSnapshot in queryDocumentSnapshots) {
                    val user = documentSnapshot.toObject(User::class.java)
                    dataList.add(user)
                }

                // A new list is built on each call, so every successful fetch replaces the
                // previous state. Failure leaves the state as it was.
                usersState.value = UsersState.Loaded(dataList)
            }
    }

    /**
     * Publishes the company's users whose role is exactly newuser into newUsersState, which is
     * kept apart from usersState so both lists can be held at once. A failure only logs and leaves
     * the previous state in place.
     */
    fun fetchNewUsers(companyId: String?) {

        val dataList = ArrayList<User>()

        getFirestore().collection("Users")
            .whereEqualTo("idCompany", companyId)
            .whereEqualTo("role", "newuser")
            .get()
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error getting all users.", e)
            }
            .addOnSuccessListener { queryDocumentSnapshots ->
                for (documentSnapshot in queryDocumentSnapshots) {
                    val user = documentSnapshot.toObject(User::class.java)
                    dataList.add(user)
                }

                newUsersState.value = UsersState.Loaded(dataList)
            }

    }



    /**
     * The result is "VERIFIED" when all six compared fields match, and "UPDATE" when any one
     * differs.
     */
    fun verifyAsset(originalAsset: Asset, asset: Asset, PID: String, companyId: String?) {
        // Starts as VERIFIED, and any of the six checks below can switch it. The checks are
        // String? equality, so null against an empty string counts as a change. For example,
        // building A on floor 1 against building A on floor 2 gives UPDATE.
        var assetVerifiedMod = "VERIFIED"

        if (originalAsset.building != asset.building) {
            // REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }

        if (originalAsset.floor != asset.floor) {
            // REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }
        if (originalAsset.desk != asset.desk) {// REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }
        if (originalAsset.assetNumber != asset.assetNumber) {// REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }
        if (originalAsset.serialNumber != asset.serialNumber) {// REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }
        if (originalAsset.description != asset.description) {// REPLACE VERIFIED for UPDATED to reflect the changes in verification's text color
            assetVerifiedMod = "UPDATE"
        }


        // update() fails when the document does not exist. Fields that are not listed keep their
        // values, and deleted is always reset to "No".
        getFirestore().collection("Asset").document(asset.id)
            .update(
                "building",
                asset.building
                ,
                "floor",
                asset.floor
                ,
                "desk",
                asset.desk
                ,
                "asset_Number",
                asset.assetNumber
                ,
                "serial_Number",
                asset.serialNumber
                ,
                "description",
                asset.description
                ,
                "date_verified",
                currentTimestamp(),
                "idCompany",
                companyId,
                "updatedAt", System.currentTimeMillis(),
            "deleted", "No"

                )

            .addOnSuccessListener {
                Log.d("APPLOG", "Asset ${asset.id} successfully updated.")
                // The modification is logged only after the asset write succeeds. On failure
                // nothing is logged and assetVerifyState becomes Error.
                logAssetModification(assetVerifiedMod, PID, originalAsset, asset, companyId)
                // Set as soon as the audit write has been started, not when it finishes, so
                // Verified does not mean the AssetModification entry is stored yet.
                assetVerifyState.value = VerifyState.Verified
            }
            .addOnFailureListener { e ->
                Log.w("APPLOG", "Error updating asset ${asset.id}", e)
                // The message carries the exception's toString after the asset id.
                assetVerifyState.value = VerifyState.Error("Error updating asset ${asset.id}. $e")
            }

    }

    /**
     * Initializers and init blocks run in declaration order, so db is assigned only after every
     * property above it. Nothing above may call getFirestore() during construction.
     */
    lateinit var db: FirebaseFirestore
    /**
     * Compose state rather than a flow, read by the UI to show progress. Only
     * queryAssetModifications sets it: true when it starts and false in either listener.
     */
    @JvmField
    val loadingState = mutableStateOf(false)

    init {
        // Initialize Firestore
        db = FirebaseFirestore.getInstance()
    }


    /**
     * Every Firestore call in this class goes through here, so they all use the instance set in
     * the init block.
     */
    fun getFirestore(): FirebaseFirestore {
        return db
    }

    /**
     * FirebaseFirestore.getInstance() returns the default app's single instance, so this field and
     * db refer to the same object.
     */
    @JvmField
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * Stores this device's sync watermarks in Devices/{androidDeviceId} (created when the update
     * finds no document), then publishes the lowest watermarks of all the company's devices.
     */
    fun updateUserMaxAtDetails(
        idUser: String,
        descriptionMaxUpdatedAt: Long,
        buildingMaxUpdatedAt: Long,
        assetMaxUpdatedAt: Long,
        deskLocationMaxUpdatedAt: Long,
        modelTypeMaxUpdatedAt: Long,
        idCompany: String,
        androidDeviceId: String
    ) {
        // The failure listener takes the watermarks in the order asset, building, description,
        // deskLocation, modelType, which differs from this method's parameter order, so keep the
        // arguments matched by name when either signature changes. update() only changes the
        // fields it lists, so any other fields already on the device document are kept.
        getFirestore().collection("Devices").document(androidDeviceId)
            .update(
                "userID", idUser,
                "idCompany", idCompany,
                "asset_maxupdatedat", assetMaxUpdatedAt,
                "building_maxupdatedat", buildingMaxUpdatedAt,
                "description_maxupdatedat", descriptionMaxUpdatedAt,
                "deskLocation_maxupdatedat", deskLocationMaxUpdatedAt,
                "modelType_maxupdatedat", modelTypeMaxUpdatedAt,
                "date_modified", currentTimestamp()
            )
            .addOnFailureListener(
                DeviceMaxUpdateFailureListener(
                    idUser, idCompany, assetMaxUpdatedAt, buildingMaxUpdatedAt, descriptionMaxUpdatedAt,
                    deskLocationMaxUpdatedAt, modelTypeMaxUpdatedAt, this, androidDeviceId
                )
            )
            // Runs after the failure listener has written the document, so this device counts too.
            .addOnCompleteListener {
                // The company query is chained on completion, so it runs whether the update
                // succeeded or failed. Its result goes to the listener built with 0 and any error
                // to the one built with 1.
                getFirestore().collection("Devices").whereEqualTo("idCompany", idCompany).get()
                    .addOnSuccessListener(QuerySuccessListener(this, 0))
                    .addOnFailureListener(ErrorListener(this, 1))
            }
        // Set after both Firestore calls have been started. When this is called on the main
        // thread, where Task listeners run by default, observers see Loading before any result
        // arrives.
        deviceMaxValuesState.value = DeviceMaxValuesState.Loading
    }


    fun currentTimestamp(): String {
        // The fields are zero-padded with a 24-hour clock, so string order matches time order
        // within one time zone. The device's default time zone is used. A new formatter is made
        // per call because SimpleDateFormat keeps mutable state.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
    }

    /**
     * Required by FireBaseAdapterInterface. It does nothing here.
     */
    override fun onDataLoaded(loaded: Boolean) {
    }

}
