/*
 * Edits the stock location kept on this device. onCreate fills three text fields from the
 * preferences and a building spinner from the local buildings. It reads the company's Settings
 * documents once and hands the result to SwitchSuccessListener, lets CompanyStockSettingsCollector
 * react, and listens to the user's document in Users. Saving writes the three fields to the
 * preferences and, only for the role "companyadmin", asks whether to store them for the company
 * too. The Users listener lives until onDestroy removes it.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.ErrorLoggingListener
import app.database.StockLocation
import app.listeners.CompanyStockSettingsCollector
import app.listeners.DialogClickListener
import app.listeners.InventorySnapshotListener
import app.listeners.SaveSettingsClickListener
import app.listeners.SettingsViewModel
import app.listeners.SwitchSuccessListener
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.databinding.ActivitySettingsBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The stock location: the building, floor and desk that assets are moved to by "move to stock". They are kept in
 * the preferences StockBuilding, StockFloor and StockDesk ("NOT DEFINED" while unset). While unset, the company's
 * stock location (Settings/{CompanyID}) is offered; a save can also store them as the company's.
 */
class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivitySettingsBinding
    val viewModel: SettingsViewModel by viewModels()

    /**
     * A missing key gives defaultValue, and toString makes the result a non-null String.
     */
    fun getSharedPreferenceValue(nameField: String, ctxMode: Int, cacheField: String, defaultValue: String): String =
        getSharedPreferences(nameField, ctxMode).getString(cacheField, defaultValue).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before the Settings query below, which filters on it.
        viewModel.idCompany = getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "CompanyID", "")
        viewModel.settingsRepository = AssetsDatabases.getDatabase(this).getBuildingDao()
        // Kept in a local so the spinner below can be preselected with it.
        val stockBuilding = getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockBuilding", "NOT DEFINED")
        binding.stockBuildingText.setText(stockBuilding)
        binding.stockFloorText.setText(getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockFloor", "NOT DEFINED"))
        binding.stockDeskText.setText(getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockDesk", "NOT DEFINED"))

        // The list starts with "NOT DEFINED", which leaves the building as it is; picking a building writes it in.
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, listOf("NOT DEFINED") + viewModel.getAllBuildingsList())
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.buildingSpinner.adapter = adapter
        // A stored building that is not listed gives -1, which is raised to 0, NOT DEFINED; e.g. a
        // stored "B9" missing from the list shows NOT DEFINED while the text field still says
        // "B9".
        binding.buildingSpinner.setSelection(adapter.getPosition(stockBuilding).coerceAtLeast(0))
        binding.buildingSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Position 0 leaves the text field alone, so a building typed by hand survives;
                // picking position 2 writes the second real building into stockBuildingText.
                if (position > 0) {
                    viewModel.selectedBuilding = parent.getItemAtPosition(position).toString()
                    binding.stockBuildingText.setText(viewModel.selectedBuilding)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // The company's stock location, published to stockLocationState for CompanyStockSettingsCollector.
        val stockLocation = Ref.ObjectRef<StockLocation>()
        stockLocation.element = StockLocation("", "", "")
        val repository = viewModel.getFireBaseAdapter()
        // Only documents whose idCompany matches are read; a failed read goes to
        // ErrorLoggingListener.GET_STOCK_DETAILS.
        repository.getFirestore().collection("Settings").whereEqualTo("idCompany", viewModel.idCompany).get()
            .addOnSuccessListener(SwitchSuccessListener(repository, stockLocation, 2))
            .addOnFailureListener(ErrorLoggingListener.GET_STOCK_DETAILS)
        lifecycleScope.launch { CompanyStockSettingsCollector(this@SettingsActivity)() }
        // The user's role decides whether the company's stock location may be changed here.
        val userId = getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "User", "")
        // Without a stored user, no listener is added.
        if (userId.isNotEmpty()) {
            // Kept in the view model so onDestroy can remove it.
            viewModel.listenerRegistration = repository.getFirestore().collection("Users").document(userId)
                .addSnapshotListener(InventorySnapshotListener(viewModel, 2))
        }

        binding.saveButton.setOnClickListener { saveSettings() }
        binding.cancelButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Stops Firestore from calling into this screen after it is gone; ?. skips the call when
        // no listener was added.
        viewModel.listenerRegistration?.remove()
        super.onDestroy()
    }

    // Stores the stock location for this device; a company admin is then asked whether it is the company's stock
    // location too.
    private fun saveSettings() {
        // The text fields, not the spinner, are saved, so hand edits and "NOT DEFINED" are stored
        // as they stand.
        val building = binding.stockBuildingText.text.toString()
        val floor = binding.stockFloorText.text.toString()
        val desk = binding.stockDeskText.text.toString()
        // apply writes to disk in the background, but the new values are readable from the
        // preferences at once.
        getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).edit()
            .putString("StockBuilding", building)
            .putString("StockFloor", floor)
            .putString("StockDesk", desk)
            .apply()
        // Any role other than exactly "companyadmin", including one not received yet, closes the
        // screen right after the local save.
        if (viewModel.role != "companyadmin") {
            finish()
            return
        }
        // The message joins the values with dashes, e.g. B1-2-14; OK passes the three values to
        // SaveSettingsClickListener, and cancel goes to DialogClickListener with code 3.
        AlertDialog.Builder(this)
            .setTitle("Stock location")
            .setMessage("Save $building-$floor-$desk as the stock location of the company too?")
            .setPositiveButton(android.R.string.ok, SaveSettingsClickListener(this, building, floor, desk))
            .setNegativeButton(android.R.string.cancel, DialogClickListener(this, 3))
            .show()
    }
}
