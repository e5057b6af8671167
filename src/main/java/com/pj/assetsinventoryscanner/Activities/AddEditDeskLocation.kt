/*
 * Hosts a Compose screen for adding or editing a desk location. Before setting content, onCreate
 * gives the view model four things: the company id from shared preferences, the local database,
 * the action and id from the launching intent, and a Firestore repository. In EDIT mode it then
 * asks the view model to load the record by the id already stored. A coroutine tied to the started
 * state re-requests the buildings list each time the building-name flow emits. validateInput
 * checks the four fields and mirrors the outcome into the view model.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.listeners.AddEditDeskLocationViewModel
import app.tasks.ResultCallbackAdapter
import app.theme.AssetsInventoryScannerTheme
import com.pj.assetsinventoryscanner.data.AssetsDatabases

class AddEditDeskLocation : ComponentActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    val viewModel: AddEditDeskLocationViewModel by viewModels()

    // Modern Activity Result API
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultCallbackAdapter(this, 8)
    )

    fun validateInput(
        desk: String,
        building: String,
        floor: String,
        locationCode: String
    ): Boolean {
        // Every check runs even after an earlier failure, so the result is false if any one field
        // is empty; for example desk "A1" with an empty floor gives false.
        var result = true
        if (desk.isEmpty()) {
           result = false
        }
        if (building.isEmpty()) {
           result = false
        }
        if (floor.isEmpty()) {
           result = false
        }
        if (locationCode.isEmpty()) {
           result = false
        }
        // The state is pushed before returning, so the view model holds the same outcome the
        // caller receives.
        viewModel.setState(result)
        return result
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE)
        // An absent CompanyID preference falls back to the empty default, so the view model gets
        // an empty string.
        viewModel.setCompanyId(sharedPreferences.getString("CompanyID", "").toString())

        val db = AssetsDatabases.getDatabase(this)
        viewModel.setDb(db)
        intent.getStringExtra("action")?.let { viewModel.setAction(it) }
        // The id must be stored before the EDIT check below reads deskId.value.
        intent.getStringExtra("id")?.let { viewModel.deskId.value = it }
        viewModel.setRepository(AssetFirestoreRepository())

        // Reload the buildings list whenever the stored names change
        lifecycleScope.launchWhenStarted {
            // The emitted names are ignored; each emission only triggers a fresh list load through
            // the view model.
            db.getBuildingDao().getBuildingNamesFlow().collect { ids ->
                viewModel.getAllBuildingsList()
            }
        }
        if (viewModel.getAction() == "EDIT") {
            // Fetch the desk location by its id and update UI
            viewModel.getDeskLocation(viewModel.deskId.value)
        }
        setContent {
            AssetsInventoryScannerTheme(isSystemInDarkTheme()) {
                AddEditDeskLocationScreen(this@AddEditDeskLocation)()
            }
        }
    }
}
