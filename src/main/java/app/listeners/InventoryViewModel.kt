package app.listeners

import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.ModelType
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow

class InventoryViewModel : ViewModel() {
    /**
     * Dependencies are assigned after construction, and the ids stay empty until then.
     */
    var fireBaseAdapter: AssetFirestoreRepository? = null
    var assetsDatabases: AssetsDatabases? = null
    var companyId: String = ""
    var userId: String = ""

    /**
     * Loading and refreshing start true, so progress shows before any data arrives.
     */
    val isLoading = MutableStateFlow(true)
    val isRefreshing = MutableStateFlow(true)
    val isError = MutableStateFlow(false)

    val searchText = MutableStateFlow("")
    val modelTypeState = MutableStateFlow(ModelType(id = "", modelType = ""))
    val locationState = MutableStateFlow("")
    val assetState = MutableStateFlow("")
    val statusState = MutableStateFlow("")
    val descriptionState = MutableStateFlow("")
    val buildingState = MutableStateFlow(listOf(""))

    /**
     * Keeps the current id and replaces only the model type text.
     */
    fun setModelType(newModelType: String) {
        val currentId = modelTypeState.value.id
        modelTypeState.value = ModelType(id = currentId, modelType = newModelType)
    }
}
