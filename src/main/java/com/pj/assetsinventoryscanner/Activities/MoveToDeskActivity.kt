/*
 * Moves one asset to a new building, floor and desk. One coroutine fills the building spinner and
 * looks the asset up, storing a found asset in viewModel.assetStateFlow. The OK button copies that
 * asset with the new place and a fresh dateVerified, then passes both versions to verifyAsset and
 * closes.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.Asset
import app.listeners.AssetLookupCoroutine
import app.listeners.MoveToDeskViewModel
import app.listeners.getAllBuildingsList
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Moves one asset (extras id, building, floor, desk: its id and current location) to the building, floor and desk
 * chosen here, writes it with its modification record and answers RESULT_OK (request code 7 of the asset lists).
 */
class MoveToDeskActivity : AppCompatActivity() {

    private val viewModel: MoveToDeskViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_move_to_desk)
        val buildingSpinner = findViewById<Spinner>(R.id.buildingSpinner)!!
        val floorText = findViewById<EditText>(R.id.floorText)!!
        val deskText = findViewById<EditText>(R.id.deskText)!!
        val database = AssetsDatabases.getDatabase(this)
        // The three DAOs must be set before the coroutine below, which reads them through the view
        // model.
        viewModel.assetRepository = database.getAssetDao()
        viewModel.buildingDao = database.getBuildingDao()
        viewModel.assetModificationDao = database.getAssetModificationDao()
        // A missing extra becomes the text "null", because toString on a null String? gives that.
        viewModel.scannedNumber = intent.getStringExtra("id").toString()
        val building = intent.getStringExtra("building")
        findViewById<TextView>(R.id.currentLocationText)!!.text =
            getString(R.string.current_location) + ": " + building + " - " + intent.getStringExtra("floor") + " - " + intent.getStringExtra("desk")
        lifecycleScope.launch {
            // Starting the Ref as an empty list means the adapter gets a list even if
            // getAllBuildingsList writes nothing into it.
            val buildings = Ref.ObjectRef<List<String>>()
            buildings.element = listOf()
            getAllBuildingsList(viewModel, buildings)
            val adapter = ArrayAdapter(this@MoveToDeskActivity, android.R.layout.simple_spinner_item, buildings.element)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            buildingSpinner.adapter = adapter
            buildingSpinner.setSelection(adapter.getPosition(building))
            val asset = Ref.ObjectRef<Asset?>()
            AssetLookupCoroutine(viewModel, asset, viewModel.scannedNumber).invokeSuspend()
            // assetStateFlow changes only when the lookup yields an asset, so a missing asset
            // leaves its previous value in place.
            asset.element?.let { viewModel.assetStateFlow.value = it }
        }
        findViewById<Button>(R.id.okButton)!!.setOnClickListener { view ->
            val oldAsset = viewModel.assetStateFlow.value
            // If the held asset's id is empty, OK shows the message and leaves the screen open,
            // with no write and no result.
            if (oldAsset.id.isEmpty()) {
                viewModel.errorMessage = "The asset ${viewModel.scannedNumber} was not found."
                Snackbar.make(view, viewModel.errorMessage.toString(), Snackbar.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // copy keeps every other field of the asset. dateVerified is the current local time as
            // yyyy-MM-dd HH:mm:ss, and with no building selected the building is empty.
            val asset = oldAsset.copy(
                building = buildingSpinner.selectedItem?.toString() ?: "",
                floor = floorText.text.toString(),
                desk = deskText.text.toString(),
                dateVerified = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            )
            val preferences = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
            // The user falls back to "USER" and the company to an empty string when
            // RegisterActivity has not stored them.
            AssetFirestoreRepository().verifyAsset(
                oldAsset, asset,
                preferences.getString("User", "USER").toString(),
                preferences.getString("CompanyID", "").toString()
            )
            // RESULT_OK and finish follow straight after verifyAsset returns; nothing here waits
            // for a write to complete.
            setResult(RESULT_OK)
            finish()
        }
        findViewById<Button>(R.id.cancelButton)!!.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
