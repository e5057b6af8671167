/*
 * Collects a building, floor and desk in one of two ways, then hands the three strings to the step
 * 2 activity as intent extras. The first way is three linked drop-downs fed by the view model's
 * state flows. The second is a scanned code that refresh resolves to a stored desk location. Both
 * ways end in startStep2. The composable reads the lists and the selections as Compose state, so
 * every change in the view model recomposes the selectors.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.database2.AppCallbacks
import app.listeners.BuildingFloorDeskSelectors
import app.listeners.BuildingsRetrievedCoroutine
import app.listeners.GetAllBuildingsListCoroutine
import app.listeners.InitCompleteListener
import app.listeners.VerifyAssetViewModel
import app.tasks.ResultCallbackAdapter
import com.google.android.gms.ads.MobileAds
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Step 1 of the verification: the person chooses a building, floor and desk, or scans the desk's
 * code, and step 2 opens for that desk.
 */
class VerifyAssetActivity : ComponentActivity() {

    /**
     * viewModels keeps the same instance across configuration changes, so the loaded lists and the
     * selections survive a rotation.
     */
    val viewModel by viewModels<VerifyAssetViewModel>()

    // A scanned desk comes back under ScanValue: kind 11 stores it and calls refresh.
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AppCallbacks(this, REQUEST_CODE)
    )
    /**
     * registerForActivityResult must be called before the activity reaches STARTED. That is why
     * both launchers are property initializers rather than set up later.
     */
    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ResultCallbackAdapter(this, 10)
    )

    companion object {
        const val DEFAULT_INDEX = 0
        const val REQUEST_CODE = 11
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first in onCreate because refresh queries the desk locations through viewModel.db.
        viewModel.db = AssetsDatabases.getDatabase(this)
        MobileAds.initialize(this, InitCompleteListener.verifyAssetInitializer)
        lifecycleScope.launch { BuildingsRetrievedCoroutine(this@VerifyAssetActivity).invokeSuspend() }
        lifecycleScope.launch { GetAllBuildingsListCoroutine(viewModel) }

        setContent {
            // Each collectAsState turns a view-model flow into Compose state. A new value
            // recomposes this content and the selectors with it.
            val buildings by viewModel.buildings.collectAsState()
            val floors by viewModel.floors.collectAsState()
            val desks by viewModel.desks.collectAsState()
            val building by viewModel.selectedBuilding.collectAsState()
            val floor by viewModel.selectedFloor.collectAsState()
            val desk by viewModel.selectedDesk.collectAsState()
            AppTheme(isSystemInDarkTheme()) {
                Column {
                    Text(
                        "Step 1 : Choose the desk to verify, or scan its code.",
                        Modifier.padding(8.dp)
                    )
                    // Building changes go through BuildingChangedHandler, while floor and desk
                    // changes go straight to the view-model methods. verifyDeskReference captures
                    // the building, floor and desk read in this composition, so it opens step 2
                    // with the values currently shown.
                    BuildingFloorDeskSelectors(
                        buildingSel = building,
                        buildingList = buildings,
                        title1 = "Building",
                        onBuildingSelectedChanged = BuildingChangedHandler(viewModel),
                        selectedFloor = floor,
                        floorList = floors,
                        title2 = "Floor",
                        onFloorSelectedChanged = viewModel::FloorChanged,
                        deskNumber = desk,
                        title3 = "Desk",
                        deskNumberViewModel = desks,
                        onNumberDeskChanged = viewModel::DeskChanged,
                        verifyDeskReference = { startStep2(building, floor, desk) },
                        dropDownIcon = Icons.Filled.ArrowDropDown
                    )
                    Button(
                        onClick = OnScanClick(this@VerifyAssetActivity),
                        modifier = Modifier.fillMaxWidth().padding(8.dp)
                    ) {
                        Text("SCAN DESK")
                    }
                }
            }
        }
    }

    private fun startStep2(building: String, floor: String, desk: String) {
        // The values travel as string extras under these three keys, so the receiving activity
        // must read the same keys.
        val intent = Intent(this, VerifyAssetStep2Activity::class.java)
        intent.putExtra("building", building)
        intent.putExtra("floor", floor)
        intent.putExtra("desk", desk)
        startActivity(intent)
    }

    /**
     * After a scan: the scanned desk code is looked up among the desk locations, and its building,
     * floor and desk open step 2.
     */
    fun refresh() {
        // Read once, before the coroutine starts, so the lookup uses the value present at the
        // moment refresh is called.
        val scanned = viewModel.notesInput.value
        lifecycleScope.launch {
            val deskLocation = viewModel.db.getDeskLocationDao().getByDesk(scanned)
            if (deskLocation == null) {
                // Example: a scanned "D-104" that has no desk location shows "Desk D-104 was not
                // found !" and the screen stays on step 1.
                Toast.makeText(this@VerifyAssetActivity, "Desk $scanned was not found !", Toast.LENGTH_LONG).show()
            } else {
                // orEmpty turns a null building, floor or desk into "", so step 2 always receives
                // three non-null strings.
                startStep2(deskLocation.building.orEmpty(), deskLocation.floor.orEmpty(), deskLocation.desk.orEmpty())
            }
        }
    }
}
