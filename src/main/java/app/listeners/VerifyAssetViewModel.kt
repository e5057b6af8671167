package app.listeners

import androidx.lifecycle.ViewModel
import com.pj.assetsinventoryscanner.data.Asset
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

class VerifyAssetViewModel : ViewModel() {

    lateinit var db: AssetsDatabases

    // Text entry fields
    val modelInput = MutableStateFlow("")
    val descriptionInput = MutableStateFlow("")
    val serialNumberInput = MutableStateFlow("")
    val assetNumberInput = MutableStateFlow("")
    val notesInput = MutableStateFlow("")

    // Main asset being verified
    val currentAsset = MutableStateFlow(Asset("", null, null, null, null, null, null, null))

    /**
     * Each list starts with one empty entry rather than being empty.
     */
    val buildings = MutableStateFlow<List<String>>(mutableListOf(""))
    val desks = MutableStateFlow<List<String>>(mutableListOf(""))
    val floors = MutableStateFlow<List<String>>(mutableListOf(""))
    val assetNumbers = MutableStateFlow<List<String>>(mutableListOf(""))

    /**
     * An asset number clears every other text filter, so only one search key is active at a time.
     */
    fun filterByAssetNumber(newAssetNumber: String) {
        serialNumberInput.value = ""
        descriptionInput.value = ""
        modelInput.value = ""
        notesInput.value = ""
        assetNumberInput.value = newAssetNumber
    }

    /**
     * Same pattern as above: the serial number becomes the only active filter.
     */
    fun filterBySerialNumber(newSerialNumber: String) {
        assetNumberInput.value = ""
        descriptionInput.value = ""
        modelInput.value = ""
        notesInput.value = ""
        serialNumberInput.value = newSerialNumber
    }
}
