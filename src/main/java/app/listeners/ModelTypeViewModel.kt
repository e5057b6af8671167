/*
 * Holds the model types read from the local database as observable state. The db field must be set
 * before any load, because reading an unset lateinit throws.
 */
package app.listeners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.AssetFirestoreRepository
import app.database.ModelType
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ModelTypeViewModel: ViewModel() {
    val searchText = MutableStateFlow("")
    lateinit var db: AssetsDatabases
    val floorName = MutableStateFlow("Desk")

    val modelTypes: MutableStateFlow<List<ModelType>> = MutableStateFlow(emptyList())
    val filterText = MutableStateFlow("")

    /**
     * This runs in viewModelScope, so the read stops if the view model is cleared, and the whole
     * list is replaced when the query returns.
     */
    fun getAllModelTypeList() = viewModelScope.launch {
        modelTypes.value = db.getModelTypeDao().getAllModelTypes()
    }

    lateinit var repository: AssetFirestoreRepository

    /**
     * Reads the model types again, after an add, edit or delete.
     */
    fun reload() {
        getAllModelTypeList()
    }
}
