/*
 * Shows asset counts with Compose over the local database. onCreate gives StatisticsViewModel the
 * database, loads the description and building names in one coroutine, and sets the content. Every
 * name list and count is a flow in the view model that Content collects. The select functions
 * store each choice in a mutableStateOf field, which redraws the screen, and start coroutines that
 * refill the matching flows. A new building clears floor and desk, and a new floor clears desk,
 * because those lists depend on the choices above them.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.database.DescriptionDeskCount
import app.listeners.BuildingFloorDeskSelectors
import app.listeners.CountAllAssetsWithDescriptionByDesk
import app.listeners.CountAssetsByBuildingCoroutine
import app.listeners.CountAssetsByFloorCoroutine
import app.listeners.CountDevicesInBuildingCoroutine
import app.listeners.CountDevicesInFloorCoroutine
import app.listeners.CountDevicesOnDeskCoroutine
import app.listeners.StatisticsViewModel
import app.listeners.getAllDescriptionsList
import app.listeners.getAllDesksOfFloor
import app.listeners.getAllFloorsOfBuilding
import app.listeners.loadBuildings
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import components.DropdownField
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Asset counts: for a chosen description, how many there are per building, floor and desk; for a
 * chosen building, floor or desk, how many assets of each description it holds.
 */
class Statistics : ComponentActivity() {

    val viewModel by viewModels<StatisticsViewModel>()

    // The description whose counts are shown, and the location chosen for the description counts.
    private val description = mutableStateOf("")
    private val building = mutableStateOf("")
    private val floor = mutableStateOf("")
    private val desk = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the loaders below query it.
        viewModel.db = AssetsDatabases.getDatabase(this)
        lifecycleScope.launch {
            // Descriptions, then buildings, in sequence in one coroutine.
            getAllDescriptionsList(viewModel)
            viewModel.loadBuildings()
        }
        setContent {
            AppTheme(isSystemInDarkTheme()) {
                drawStatisticsScaffold(this, description)
            }
        }
    }

    /**
     * The choice is stored first so the dropdown shows it at once; the building and floor counts
     * then run one after the other.
     */
    private fun selectDescription(value: String) {
        description.value = value
        lifecycleScope.launch {
            CountAssetsByBuildingCoroutine(viewModel, value)()
            CountAssetsByFloorCoroutine(viewModel, value).run()
            CountAllAssetsWithDescriptionByDesk(viewModel, value)
        }
    }

    /**
     * Floor and desk are cleared first; e.g. moving from B1, floor 2, desk 14 to B2 leaves both
     * empty, so Content shows the building's counts until a desk is chosen again.
     */
    private fun selectBuilding(value: String) {
        building.value = value
        floor.value = ""
        desk.value = ""
        lifecycleScope.launch {
            getAllFloorsOfBuilding(viewModel, value)
            CountDevicesInBuildingCoroutine(viewModel, value)()
        }
    }

    /**
     * Desks are listed, and counts taken, for the building already chosen plus this floor; desk is
     * cleared, so the floor's counts show.
     */
    private fun selectFloor(value: String) {
        floor.value = value
        desk.value = ""
        lifecycleScope.launch {
            getAllDesksOfFloor(viewModel, building.value, value)
            CountDevicesInFloorCoroutine(viewModel, building.value, value)()
        }
    }

    /**
     * A non-empty desk switches Content from the building or floor counts to the desk counts.
     */
    private fun selectDesk(value: String) {
        desk.value = value
        lifecycleScope.launch {
            CountDevicesOnDeskCoroutine(viewModel, building.value, floor.value, value)
        }
    }

    @Composable
    fun Content(selectedDescription: String) {
        val descriptions by viewModel.descriptionNames.collectAsState()
        val buildingCounts by viewModel.buildingCounts.collectAsState()
        // floorCounts and deskCounts stay State objects rather than delegated values, because the
        // row content classes take the State itself.
        val floorCounts = viewModel.floorCounts.collectAsState()
        // Filled by a LaunchedEffect keyed on Unit, which collects once for as long as Content
        // stays composed.
        val deskCounts = remember { mutableStateOf(listOf<DescriptionDeskCount>()) }
        LaunchedEffect(Unit) { viewModel.deskCounts.collect { deskCounts.value = it } }
        val buildings by viewModel.buildingNames.collectAsState()
        val floors by viewModel.floorNames.collectAsState()
        val desks by viewModel.deskNames.collectAsState()
        val locationCounts by viewModel.devicesAtLocationCount.collectAsState()
        val deskDeviceCounts by viewModel.devicesOnDeskCount.collectAsState()
        // A chosen desk shows the desk's counts, otherwise the building's or floor's.
        val descriptionCounts = if (desk.value.isEmpty()) locationCounts else deskDeviceCounts

        LazyColumn(Modifier.padding(8.dp)) {
            item {
                DropdownField(
                    selected = selectedDescription,
                    label = "Description",
                    options = descriptions,
                    onSelected = { selectDescription(it) }
                )
                Text("Assets per building", style = MaterialTheme.typography.h6)
            }
            // Each row splits the width 80/20, and the count is padded to three characters, e.g. 7
            // becomes "  7", so counts up to 999 line up.
            items(buildingCounts.size) { index ->
                Row(Modifier.fillMaxWidth().padding(start = 4.dp)) {
                    Text(buildingCounts[index].location + " ", Modifier.weight(0.8f))
                    Text(buildingCounts[index].counter.toString().padStart(3) + " ", Modifier.weight(0.2f))
                }
            }
            item { Text("Assets per floor", style = MaterialTheme.typography.h6) }
            items(floorCounts.value.size) { index ->
                StatisticsRowsContent(4f, floorCounts)(this, index)
            }
            item { Text("Assets per desk", style = MaterialTheme.typography.h6) }
            items(deskCounts.value.size) { index ->
                StatisticsItemRowsContent(4f, deskCounts)(this, index)
            }
            item {
                Text("Descriptions at a location", style = MaterialTheme.typography.h6)
                // verifyDeskReference calls selectDesk again with the current desk, which keeps
                // the value and starts its count once more.
                BuildingFloorDeskSelectors(
                    buildingSel = building.value,
                    buildingList = buildings,
                    title1 = "Building",
                    onBuildingSelectedChanged = { selectBuilding(it) },
                    selectedFloor = floor.value,
                    floorList = floors,
                    title2 = "Floor",
                    onFloorSelectedChanged = { selectFloor(it) },
                    deskNumber = desk.value,
                    title3 = "Desk",
                    deskNumberViewModel = desks,
                    onNumberDeskChanged = { selectDesk(it) },
                    verifyDeskReference = { selectDesk(desk.value) },
                    dropDownIcon = Icons.Filled.ArrowDropDown
                )
            }
            // One row per description count of the chosen location.
            items(descriptionCounts.size) { index ->
                StatisticsDescriptionRowsContent(4f, descriptionCounts)(this, index)
            }
        }
    }
}
