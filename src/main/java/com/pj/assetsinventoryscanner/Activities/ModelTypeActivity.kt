/*
 * Shows the company's model types as a searchable Compose list backed by ModelTypeViewModel.
 * onCreate gives the view model its database and repository. It then starts a collector that calls
 * reload on every change to the stored model types, and the composition follows
 * viewModel.modelTypes. ModelTypeListContent filters that list by viewModel.searchText and gives
 * every shown card the same menu state.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.ModelType
import app.listeners.ModelTypeComposables
import app.listeners.ModelTypeViewModel
import app.tasks.CallbackAdapter
import app.tasks.ResultCallbackAdapter
import app.theme.AssetsInventoryScannerTheme
import com.pj.assetsinventoryscanner.data.AssetsDatabases

/**
 * Lists the model types, with a search field; adds one, or edits or deletes the selected one.
 */
class ModelTypeActivity : ComponentActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: ModelTypeViewModel by viewModels()

    // The add screen's result reloads the list (ResultCallbackAdapter kind 9)
    val addEditLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(this, 9)
    )

    // The edit screen's result reloads the list (CallbackAdapter kind 15)
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CallbackAdapter(this, 15)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // db and repository are assigned before the collector and the composition start, since
        // both read through the view model.
        viewModel.db = AssetsDatabases.getDatabase(this)
        viewModel.repository = AssetFirestoreRepository()

        // Reload the model types whenever the stored ones change
        lifecycleScope.launchWhenStarted {
            // The emitted list is ignored; each emission only triggers reload, which refreshes
            // viewModel.modelTypes. launchWhenStarted pauses this collection while the activity is
            // below STARTED.
            viewModel.db.getModelTypeDao().getAll().collect {
                viewModel.reload()
            }
        }

        setContent {
            // collectAsState recomposes the scaffold each time modelTypes emits.
            val modelTypes = viewModel.modelTypes.collectAsState()
            AssetsInventoryScannerTheme(isSystemInDarkTheme()) {
                ModelTypesScaffold(this@ModelTypeActivity, modelTypes)()
            }
        }
    }

    /**
     * The search field, then one card per model type whose text contains the search text.
     */
    @Composable
    fun ModelTypeListContent(modelTypes: List<ModelType>) {
        val searchText = viewModel.searchText.collectAsState()
        val expanded = remember { mutableStateOf(false) }
        // expanded and selectedIndex are remembered once for the whole list, so every card shares
        // one open flag and one selected position.
        val selectedIndex = remember { mutableStateOf(0) }

        TextField(
            value = searchText.value,
            onValueChange = { viewModel.searchText.value = it },
            modifier = Modifier.fillMaxWidth().padding(end = 4.dp),
            label = ModelTypeComposables.searchContent,
            leadingIcon = ModelTypeComposables.iconContent
        )
        // A null modelTypeText counts as empty, and an empty search matches everything; because
        // case is ignored, a search of "lap" keeps "Laptop".
        val shown = modelTypes.filter { it.modelTypeText.orEmpty().contains(searchText.value, ignoreCase = true) }
        LazyColumn {
            // Indexes run over shown, not modelTypes, so a position refers to the filtered list.
            items(shown.size) { index ->
                ModelTypeItemsList(shown, this@ModelTypeActivity, expanded, selectedIndex)(this, index)
            }
        }
    }
}
