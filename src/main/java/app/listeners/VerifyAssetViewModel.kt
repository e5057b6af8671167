/*
 * Keeps the verify screen's text inputs, the asset being checked, the option lists and the chosen
 * location as state flows. Choosing a building stores it and loads its floors in the background.
 * Choosing a floor loads desks for the stored building and that floor. The two filter methods
 * clear the other text inputs so that only one lookup key stays set.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.Asset
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class VerifyAssetViewModel : ViewModel() {

    /**
     * Must be assigned before any load runs, because reading a lateinit property before that
     * throws.
     */
    lateinit var db: AssetsDatabases

    // Text entry fields
    val modelInput = MutableStateFlow("")
    val descriptionInput = MutableStateFlow("")
    val serialNumberInput = MutableStateFlow("")
    val assetNumberInput = MutableStateFlow("")
    @JvmField
    val notesInput = MutableStateFlow("")

    // Main asset being verified
    val currentAsset = MutableStateFlow(Asset("", null, null, null, null, null, null, null))

    /**
     * Each list starts with one empty entry, so it is non-empty before the first load.
     */
    val buildings = MutableStateFlow<List<String>>(mutableListOf(""))
    val desks = MutableStateFlow<List<String>>(mutableListOf(""))
    val floors = MutableStateFlow<List<String>>(mutableListOf(""))
    val assetNumbers = MutableStateFlow<List<String>>(mutableListOf(""))

    // The location chosen on the screen.
    val selectedBuilding = MutableStateFlow("")
    val selectedFloor = MutableStateFlow("")
    val selectedDesk = MutableStateFlow("")

    fun getDatabase(): AssetsDatabases = db

    fun BuildingChanged(building: String) {
        selectedBuilding.value = building
        // Resolves to the VerifyAssetViewModel overload of getAllFloorsOfBuilding. The call is not
        // awaited, so floors update after this returns.
        viewModelScope.launch { getAllFloorsOfBuilding(this@VerifyAssetViewModel, building) }
    }

    fun FloorChanged(floor: String) {
        selectedFloor.value = floor
        // Read now, so desks load for the building that was selected when the floor changed.
        val building = selectedBuilding.value
        viewModelScope.launch { loadDesksOfFloor(building, floor) }
    }

    fun DeskChanged(desk: String) {
        selectedDesk.value = desk
    }

    /**
     * A scanned value (a desk code) is kept in notesInput, where the other scan result goes too.
     */
    fun setScanValue(scanValue: String) {
        notesInput.value = scanValue
    }

    fun filterByAssetNumber(newAssetNumber: String) {
        serialNumberInput.value = ""
        descriptionInput.value = ""
        modelInput.value = ""
        notesInput.value = ""
        assetNumberInput.value = newAssetNumber
    }

    fun filterBySerialNumber(newSerialNumber: String) {
        assetNumberInput.value = ""
        descriptionInput.value = ""
        modelInput.value = ""
        notesInput.value = ""
        serialNumberInput.value = newSerialNumber
    }
}
