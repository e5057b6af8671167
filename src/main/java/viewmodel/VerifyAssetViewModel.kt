/*
 * Keeps the state of the asset verification step for one desk: the location selectors and their
 * option lists, the scanned and typed asset fields, the assets found on the chosen desk, and the
 * flags that drive the screen. The selector setters launch coroutines on viewModelScope that
 * receive this view model. The desk asset loads instead block the calling thread with runBlocking
 * until Room answers. After the assets' own verified flags change, updateVerifiedState recomputes
 * whether the whole desk is done.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.AllAssetsAroundAssetsCoroutine
import app.database.Asset
import app.listeners.GetAllFloorsOfBuildingCoroutine
import app.listeners.getAllBuildingsList
import app.listeners.getAllDesksOfFloor
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import database.AssetRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref

/**
 * Step 2 of the verification: the assets of one desk, the location being verified and the inputs
 * of the form. The activity sets db, currentUser and idCompany before anything else runs.
 */
class VerifyAssetViewModel : ViewModel() {

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before the activity
     * sets them. getAsset, getAssetsOnDesk, loadDeskAssets and saveAssetChange all read them.
     */
    lateinit var db: AssetsDatabases
    lateinit var currentUser: String
    lateinit var idCompany: String

    var scannedAssetNumber = ""
    var scannedDesk = ""
    var scannedFloor = ""
    var scannedBuilding = ""

    var selectedAsset: Asset? = null
    var assetDesk = ""
    var assetBuilding = ""
    var assetFloor = ""

    // Desk mode: matched assets are moved onto deskNumber, the desk being verified.
    var isDeskMode = false
    var isAssetMode = false
    var deskNumber = ""

    val assetsOnDesk = MutableStateFlow<List<Asset>>(emptyList())
    val assetNumber = MutableStateFlow("")
    val serialNumber = MutableStateFlow("")
    val assetId = MutableStateFlow("")

    val selectedBuilding = MutableStateFlow("")
    val selectedFloor = MutableStateFlow("")
    val selectedDesk = MutableStateFlow("")
    val buildingList = MutableStateFlow<List<String>>(emptyList())
    val floorList = MutableStateFlow<List<String>>(emptyList())
    val deskList = MutableStateFlow<List<String>>(emptyList())

    // isVerified: the location has been confirmed. allAssetsVerified: every asset on the desk is
    // verified, which opens step 3.
    val isVerified = MutableStateFlow(false)
    val isHeaderExpanded = MutableStateFlow(true)
    val showConfirmDialog = MutableStateFlow(false)
    val allAssetsVerified = MutableStateFlow(false)

    fun assetNumber(): String = assetNumber.value

    fun setAssetNumber(newAssetNumber: String) {
        assetNumber.value = newAssetNumber
    }

    // A value scanned on this screen is an asset number.
    fun setScanValue(scanValue: String) = setAssetNumber(scanValue)

    fun updateSerialNumber(newSerialNumber: String) {
        serialNumber.value = newSerialNumber
    }

    fun setBuilding(newBuilding: String) {
        selectedBuilding.value = newBuilding
        // The state flow is updated before the launch, so the screen shows the new building at
        // once while the coroutine runs.
        viewModelScope.launch { GetAllFloorsOfBuildingCoroutine(this@VerifyAssetViewModel, newBuilding).run() }
    }

    fun setFloor(newFloor: String) {
        selectedFloor.value = newFloor
        // The building is read once here, so the launched coroutine uses the building selected at
        // the time of this call, even if the selection changes before the coroutine runs.
        val building = selectedBuilding.value
        viewModelScope.launch { getAllDesksOfFloor(this@VerifyAssetViewModel, building, newFloor) }
    }

    fun setDesk(newDesk: String) {
        selectedDesk.value = newDesk
        // The desk selector also sets deskNumber, and the two stay equal until deskNumber is
        // assigned directly.
        deskNumber = newDesk
    }

    fun toggleHeaderExpanded() {
        isHeaderExpanded.value = !isHeaderExpanded.value
    }

    fun setShowConfirmDialog(show: Boolean) {
        showConfirmDialog.value = show
    }

    fun confirmLocation() {
        isVerified.value = true
    }

    suspend fun loadBuildings() {
        getAllBuildingsList(this)
    }

    /**
     * A new AssetRepository is built on each call from db and viewModelScope.
     */
    fun getAsset(assetNumber: String): Asset? =
        AssetRepository(db, viewModelScope).getAssetWithAssetNumber(assetNumber)

    fun getAssetsOnDesk(building: String, desk: String): List<Asset> {
        val assets = Ref.ObjectRef<List<Asset>>()
        // runBlocking blocks the caller until the coroutine has filled the Ref, whose element is
        // then returned.
        runBlocking {
            AllAssetsAroundAssetsCoroutine(assets, AssetRepository(db, viewModelScope), building, desk).run()
        }
        return assets.element
    }

    fun loadDeskAssets(building: String, floor: String, desk: String) {
        // Blocks until the DAO query returns, then replaces the published list in one step.
        runBlocking {
            assetsOnDesk.value = db.getAssetDao().findAssetsByFilter(building, floor, desk)
        }
    }

    // The location chosen in the selectors becomes the desk whose assets are verified.
    fun verifyDesk() {
        loadDeskAssets(selectedBuilding.value, selectedFloor.value, selectedDesk.value)
    }

    fun saveAssetChange(oldAsset: Asset, newAsset: Asset) {
        // A new AssetFirestoreRepository is made on each call and given the user and company
        // stored here.
        AssetFirestoreRepository().verifyAsset(oldAsset, newAsset, currentUser, idCompany)
    }

    // The flags are set on the listed assets themselves, so a copy of the list is published for the
    // screen to redraw them.
    fun updateVerifiedState() {
        val assets = assetsOnDesk.value
        assetsOnDesk.value = assets.toList()
        // An empty desk never counts as done. With 3 assets of which 2 are verified, all fails and
        // the flag is false; with no assets, isNotEmpty already makes it false.
        allAssetsVerified.value = assets.isNotEmpty() && assets.all { it.isVerified }
    }
}
