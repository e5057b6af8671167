/*
 * Backs the model type add/edit screen. Dependencies and ids are plain properties that the screen
 * assigns after construction, and each editable value is a MutableStateFlow that the screen
 * observes. getModelType hands this view model to a top-level helper of the same name in
 * viewModelScope, and setModelType replaces the text as the user edits it.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.ModelType
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AddEditModelTypeViewModel : ViewModel() {
    /**
     * Dependencies are assigned after construction, and the ids stay empty until then.
     */
    var fireBaseAdapter: AssetFirestoreRepository? = null
    var assetsDatabases: AssetsDatabases? = null
    var companyId: String = ""
    var action: String = ""

    /**
     * Loading starts true, so progress shows before any data arrives; the input counts as valid until checked.
     */
    val isLoading = MutableStateFlow(true)
    val isInputValid = MutableStateFlow(true)
    val isError = MutableStateFlow(false)

    val modelTypeId = MutableStateFlow("")
    val modelTypeState = MutableStateFlow(ModelType(id = "", modelTypeText = ""))
    val locationState = MutableStateFlow("")
    val assetState = MutableStateFlow("")
    val statusState = MutableStateFlow("")
    val descriptionState = MutableStateFlow("")
    val buildingState = MutableStateFlow(listOf(""))

    // Whether the screen's header is expanded
    val expanded = MutableStateFlow(false)

    /**
     * Loads the stored model type with this id into modelTypeState.
     */
    fun getModelType(id: String) {
        // The package-qualified name selects the top-level helper rather than this one-argument
        // member.
        viewModelScope.launch { app.listeners.getModelType(this@AddEditModelTypeViewModel, id) }
    }

    /**
     * Keeps the current id and replaces only the model type text.
     */
    fun setModelType(newModelType: String) {
        val currentId = modelTypeState.value.id
        // A new instance is assigned instead of changing fields; for example, id "7" with text "A"
        // becomes id "7" with text "B".
        modelTypeState.value = ModelType(id = currentId, modelTypeText = newModelType)
    }
}
