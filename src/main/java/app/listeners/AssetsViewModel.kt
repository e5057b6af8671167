/*
 * Compose state holder for the asset modifications screen: loading, saving, search text, item and
 * filter lists, page and layout, each held in mutableStateOf so readers recompose on change.
 */
package app.listeners

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.assets.AssetFirestoreRepository
import app.database.AssetModification

class AssetsViewModel : ViewModel() {

    /**
     * Both lateinit values must be assigned before their first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fireBaseAdapter: AssetFirestoreRepository
    lateinit var idCompany: String
    val isLoading = mutableStateOf(false)
    var isSaving = mutableStateOf(false)
    var searchText = mutableStateOf("")
    /**
     * Both lists start with one default AssetModification, not empty.
     */
    var itemsState = mutableStateOf(listOf(AssetModification()))
    var filtersState = mutableStateOf(listOf(AssetModification()))
    val pageState = mutableStateOf(1)
    // One wide row per modification, scrolled sideways, instead of cards.
    val isRowLayout = mutableStateOf(false)
}
