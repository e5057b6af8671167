/*
 * Holds the state of an asset-scanning screen as StateFlows and plain fields, and runs the desk
 * verification flow. Choosing a building loads its floors, and choosing a floor loads that floor's
 * desks from the Room DAO in viewModelScope. onVerifyClicked works out the building and desk,
 * loads that desk's assets once, and marks matching assets verified. It stamps and saves new or
 * changed assets through AssetFirestoreRepository, then recomputes the overall verified state and
 * toggles scanning. db, currentUser and idCompany are lateinit and must be assigned before the
 * methods that read them run.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.AllAssetsAroundAssetsCoroutine
import app.database.Asset
import app.database.DBOperations
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AssetScanViewModel : ViewModel() {

    val selectedAsset =
        MutableStateFlow(Asset("", null, null, null, null, null, null, null))
    /**
     * Read by saveAssetChange together with idCompany, so both must be set before onVerifyClicked
     * saves anything, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var currentUser: String
    lateinit var idCompany: String
    var deskNumber: String = ""
    var scannedAssetNumber: String = ""
    var scannedDesk: String = ""
    var scannedBuilding: String = ""
    var scannedFloor: String = ""
    var buildingCode: String = ""

    var lastDesk: String = ""
    var bldg: String = ""
    var lastFloor: String = ""
    var assetsLoaded: Boolean = false

    var lastAsset : Asset? =null
    val isScanEnabled = MutableStateFlow(true)
    /**
     * Used by setBuilding, setFloor and loadAssetsForDesk, so it must be assigned before any of
     * them is called.
     */
    lateinit var db: AssetsDatabases

    val allAssetsVerified = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)
    val isBusy = MutableStateFlow(false)

    val serialInput = MutableStateFlow("")
    val textInput = MutableStateFlow("")
    val infoText = MutableStateFlow("")

    val isScanning = MutableStateFlow(false)


    // The initial list holds the same placeholder asset as selectedAsset
    val assetList = MutableStateFlow(mutableListOf(selectedAsset.value))
    val assetsOnDesk = MutableStateFlow(listOf(""))
    val deskList = MutableStateFlow(mutableListOf(""))
    val floor = MutableStateFlow("")
    val building = MutableStateFlow(("")) // Initialize building flow
    val serialNumber = MutableStateFlow("") // Initialize serialNumber flow
    val assetNumber = MutableStateFlow("")
    // Initialize assetNumber flow
    val desk = MutableStateFlow("") // Initialize desk flow


    /**
     * Clears serialNumber so only one identifier is held at a time; setSerialNumber does the
     * reverse.
     */
    fun setAssetNumber(newAssetNumber: String) {
        serialNumber.value = ""
        assetNumber.value = newAssetNumber
    }

    fun setBuilding(newBuilding: String) {
        building.value = newBuilding
        getAllFloorsOfBuilding(newBuilding)
    }

    fun setFloor(newFloor: String) {
        floor.value = newFloor
        // Read before the launch so the query uses the building current at call time, even if
        // building changes before the coroutine runs.
        val buildingId = building.value
        viewModelScope.launch { deskList.value = db.getBuildingDao().getDesksForFloor(buildingId, newFloor).toMutableList() }

    }

    fun setSerialNumber(newSerialNumber: String) {
        assetNumber.value = ""
        serialNumber.value = newSerialNumber
    }

    private val buildings = MutableStateFlow(mutableListOf(""))


    private fun getAllFloorsOfBuilding(value: String) {
        // The floor list for the building is stored in assetsOnDesk.
        viewModelScope.launch { assetsOnDesk.value = db.getBuildingDao().getFloorsForBuilding(value) }
    }

    /**
     * Null toggles the current value, for example true becomes false; a non-null value is set as
     * given.
     */
    fun setScanning(value: Boolean?) {
        if (value != null) {
            isScanning.value = value
        } else{
            isScanning.value = !isScanning.value
        }
    }

    /**
     * Blocks the calling thread in runBlocking until the coroutine fills the Ref, then returns a
     * mutable copy of it in place of the one-item emptyAsset list.
     */
    fun loadAssetsForDesk(building: String, desk: String): MutableList<Asset> {
        val assetDbos = DBOperations(db, viewModelScope)
        var assetsDeskList = listOf(assetDbos.emptyAsset).toMutableList()
        val assetsAround = Ref.ObjectRef<List<Asset>>()
        runBlocking { AllAssetsAroundAssetsCoroutine(assetsAround, assetDbos, building, desk).run(); assetsDeskList = assetsAround.element.toMutableList() }

        return assetsDeskList

    }

    fun saveAssetChange(oldAsset: Asset, newAsset: Asset) {

        AssetFirestoreRepository().verifyAsset(oldAsset, newAsset, currentUser, idCompany)
    }

    fun onVerifyClicked() {


        isLoading.value = true
        // An empty scannedDesk means the desk comes from the desk flow; the desk number is
        // left-padded to three digits, for example "7" becomes "007".
        if (scannedDesk=="") {
            deskNumber = desk.value.padStart(3, '0')
            setDesk(deskNumber)
            // Falls back to bldg when no building has been chosen.
            buildingCode = if (building.value.isEmpty()) bldg else building.value

            // Loads only while assetsLoaded is false, so assets are appended after the placeholder
            // at most once per view model.
            if (!assetsLoaded && lastDesk != deskNumber) {
                for (asset in loadAssetsForDesk(buildingCode, deskNumber)) {
                    assetList.value.add(asset)
                }
                assetsLoaded = true
            }
        } else {
            buildingCode = scannedBuilding
            deskNumber = scannedDesk
        }

        assetList.value.forEach {

            // Snapshot taken before any mutation, so the repository receives both the before and
            // after state.
            val oldAsset = it.copy()

            if (it.desk == deskNumber)
                it.isVerified = true

            // The last scanned asset is moved to the current desk and counts as verified.
            lastAsset?.let { asset ->
                if (it.id == asset.id){
                    it.desk = deskNumber
                    it.isVerified = true
                }
            }


            // Only new or changed assets get a timestamp and are saved.
            if (it.isNew || it.isChanged) {
                it.lastverified = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                    Date()
                )
                saveAssetChange(oldAsset, it)
            }

        }

        // updateVerifiedState can itself toggle scanning, and setScanning(null) then toggles it
        // again.
        updateVerifiedState()
        setScanning(null)


    }

    /**
     * Returns true only when every asset, the placeholder included, is new or changed and also
     * verified; an empty list gives true. Any unchanged asset makes both flags false. If all are
     * changed but one is unverified, scanning is toggled.
     */
    fun updateVerifiedState():Boolean {
        var allVerified = true
        var allChanged = true

        // Every asset must be changed or new and verified
        assetList.value.forEach {
            if (it.isChanged || it.isNew) {
                if (!it.isVerified)
                    allVerified = false
            } else {
                allChanged = false
                allVerified = false
            }
        }

        if (allVerified) {
            allAssetsVerified.value = true
            return true
        } else {
            if (allChanged ) setScanning(null)
            allAssetsVerified.value = false
            return false
        }
    }


    fun setDesk(newDeskNumber: String) {
        desk.value = newDeskNumber
    }

    fun getSerialInput(): String {
        return serialInput.value
    }

    fun setBusy(value: Boolean) {
        isBusy.value = value
    }
}
