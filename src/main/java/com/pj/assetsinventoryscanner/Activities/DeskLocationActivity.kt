/*
 * Shows a desk-location screen with a search box, a filter dropdown and a list of locations.
 * onCreate gives the view model a database, or finishes the activity if none is returned. It then
 * starts a coroutine that calls getAllDeskLocationsList each time the DAO's observed locations
 * change. The composed UI reads the view model's locations state, so the list on screen follows
 * from those calls. Typed text and dropdown choices go to handler objects that are built from the
 * activity and reach the view model through it.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import com.pj.assetsinventoryscanner.data.AssetsDatabases

import components.DropdownField
import app.database.DeskLocation
import app.assets.AssetFirestoreRepository
import app.listeners.DeskLocationSearchHandler
import app.listeners.SearchFilterChanged
import theme.AssetsInventoryScannerTheme
import app.listeners.DeskLocationViewModel

class DeskLocationActivity : ComponentActivity(){
    companion object {
        const val REQUEST_CODE = 0
    }

    /**
     * The viewModels delegate scopes the view model to this activity, so it survives configuration
     * changes.
     */
    val viewModel: DeskLocationViewModel by viewModels()

    /**
     * Registering in a property initializer happens before the activity is started, which the
     * activity result API requires.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    val pickLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val db = AssetsDatabases.getDatabase(this)
        // The view model gets the database before the collector below reads viewModel.db.
        if (db != null) {
            viewModel.db = db
        } else {
            finish()
        }

        // Reload the desk locations whenever the stored list changes
        lifecycleScope.launchWhenStarted {
            // The emitted value is ignored; each emission only triggers getAllDeskLocationsList.
            // launchWhenStarted suspends the collection while the activity is below STARTED.
            viewModel.db.getDeskLocationDao().observeDeskLocations().collect {
                viewModel.getAllDeskLocationsList()
            }
        }

        // The repository is assigned after the collector is launched but before any UI is
        // composed.
        viewModel.fireBaseAdapter = AssetFirestoreRepository()

        setContent {
            // collectAsState recomposes this content whenever viewModel.locations emits; the State
            // object itself is passed on, not its current value.
            val allDeskLocationList = viewModel.locations.collectAsState()

            // The theme follows the system dark mode setting.
            AssetsInventoryScannerTheme(isSystemInDarkTheme()) {
                Column {
                    // DeskLocationContent is called and its result invoked right away, so it must
                    // return a callable.
                    DeskLocationContent(this@DeskLocationActivity, allDeskLocationList)()
                }
            }
        }
    }

    /**
     * The Surface overload that takes onClick is experimental in Material, hence the opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun DeskLocationList(
        allDeskLocationList: List<DeskLocation>
    ) {
        // This state is remembered once per list and passed to every row, so a change made from
        // any row is seen by all of them; the selected index starts at 0.
        val showDialog = remember { mutableStateOf(false) }
        val selectedIndex = remember { mutableStateOf(0) }

        Surface(
            onClick = {},
            modifier = Modifier.padding(horizontal = 4.dp),
            elevation = 4.dp
        ) {
            Text(text = "Desk Location List")
        }


        LazyColumn(modifier = Modifier.padding(horizontal = 4.dp).fillMaxSize()
        ) {
            // items(count) yields indices from 0 until size, so an empty list draws no rows.
            items(allDeskLocationList.size) { index ->
                drawDeskLocationItems(index, allDeskLocationList, this@DeskLocationActivity, showDialog, selectedIndex)
            }

        }
    }

    /**
     * LocalSoftwareKeyboardController is an experimental API, hence the opt-in.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun Content(activity: DeskLocationActivity) {
        val searchText by activity.viewModel.searchText.collectAsState()
        val keyboardController = LocalSoftwareKeyboardController.current

        Row(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The field shows searchText from the view model, so typed text appears only after
            // SearchFilterChanged writes it back there.
            TextField(
                value = searchText,
                onValueChange = SearchFilterChanged(activity),
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .padding(8.dp)
                    .background(MaterialTheme.colors.surface),
                textStyle = TextStyle(color = MaterialTheme.colors.onSurface),
                label = { Text(text = "Search") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Search
                ),
                keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() }),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = MaterialTheme.colors.surface
                )
            )

            val filterType by activity.viewModel.filterType.collectAsState()
            // The list order sets the dropdown order; the list is rebuilt on each recomposition.
            val arr = arrayOf("Desk", "Building", "Floor", "Location").toList()

            DropdownField(
                selected = filterType,
                label = "Search For",
                options = arr,
                onSelected = DeskLocationSearchHandler(activity)
            )
        }
    }
}
