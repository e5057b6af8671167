/*
 * Backs the desk location add/edit screen with one MutableStateFlow per field, which the screen
 * reads and writes. The screen passes in the Room database, the Firestore repository, the company
 * id and the action through the setters. getAllBuildingsList and getDeskLocation then query Room
 * in viewModelScope coroutines and publish their results later, so the flows can still hold their
 * empty starting values right after either call.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The state of AddEditDeskLocation: the action ("ADD" or "EDIT"), the edited desk location's id
 * and its four fields, the buildings to choose from, and the checks of the last save.
 */
class AddEditDeskLocationViewModel : ViewModel() {
    /**
     * Lateinit: calling either loader before setDb throws UninitializedPropertyAccessException
     * inside its coroutine.
     */
    private lateinit var database: AssetsDatabases
    lateinit var fireBaseAdapter: AssetFirestoreRepository
    var idCompany = ""
    private var action = ""

    val db: AssetsDatabases
        get() = database

    val isExpanded = MutableStateFlow(false)
    val deskId = MutableStateFlow("")
    /**
     * descriptionState below is this same flow object, so a value written through either name
     * appears under both.
     */
    @JvmField
    val deskCode = MutableStateFlow("")
    // The desk code as a scan result sets it (ResultCallbackAdapter kind 8)
    @JvmField
    val descriptionState = deskCode
    val building = MutableStateFlow("")
    val floor = MutableStateFlow("")
    val locationCode = MutableStateFlow("")
    val buildings = MutableStateFlow(emptyList<String>())
    val deskExists = MutableStateFlow(false)
    val isInputValid = MutableStateFlow(true)

    fun setDb(db: AssetsDatabases) {
        database = db
    }

    fun setRepository(repository: AssetFirestoreRepository) {
        fireBaseAdapter = repository
    }

    fun setCompanyId(companyId: String) {
        idCompany = companyId
    }

    fun setAction(action: String) {
        this.action = action
    }

    fun getAction(): String = action

    fun setState(valid: Boolean) {
        isInputValid.value = valid
    }

    /**
     * Each call flips the header between collapsed and expanded.
     */
    fun maximizeHeaderFieldsChanged() {
        isExpanded.value = !isExpanded.value
    }

    fun getAllBuildingsList() {
        viewModelScope.launch { buildings.value = database.getBuildingDao().getAllBuildingNames() }
    }

    /**
     * Loads the stored desk location with this id into the fields.
     */
    fun getDeskLocation(id: String) {
        viewModelScope.launch {
            // A null result leaves every field unchanged, and null columns are shown as empty
            // strings.
            database.getDeskLocationDao().findById(id)?.let {
                deskId.value = it.id
                deskCode.value = it.desk.orEmpty()
                building.value = it.building.orEmpty()
                floor.value = it.floor.orEmpty()
                locationCode.value = it.deskLocation.orEmpty()
            }
        }
    }
}
