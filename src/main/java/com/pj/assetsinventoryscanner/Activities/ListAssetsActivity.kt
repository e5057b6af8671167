/*
 * Shows all local assets in a RecyclerView with a filter spinner and a search box. onCreate reads
 * the user and company from preferences, gives the view model the asset DAO, observes its assets
 * flow through AssetObserver and starts loadAssets. A tap opens an action dialog, and the options
 * menu moves checked assets either to the stock location from preferences or to a desk picked in
 * MoveToDeskSelectionOnlyActivity. Each move copies the asset, changes its location and timestamp,
 * and passes the old and new versions to the view model.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SearchView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.DeskAdapter
import app.database.Asset
import app.listeners.AssetActionClickListener
import app.listeners.AssetObserver
import app.listeners.getAllAssets
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.adapter.RecyclerViewAdapterInterface
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.databinding.ActivityMissingAssetsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Every asset of the local database, with the same filter and search as the missing assets. A tap opens the
 * actions of AssetActionClickListener mode 0; results come back under 6 (edited), 7 (moved to a desk) and 8 (the
 * desk to move the checked assets to).
 */
class ListAssetsActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener,
    RecyclerViewAdapterInterface {

    private val viewModel: ListAssetsViewModel by viewModels()

    lateinit var binding: ActivityMissingAssetsBinding
    lateinit var assetList: MutableList<Asset>
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewAdapter: DeskAdapter

    /**
     * Exposes the private view model to code that holds this activity.
     */
    fun getEditViewModel() = viewModel

    /**
     * Reads one stock location key; a key that was never set comes back as NOT DEFINED, the marker
     * that moveToStock checks for.
     */
    private fun getStockValue(key: String): String =
        getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString(key, "NOT DEFINED").toString()

    fun GetStockBuildingDetails(): String = getStockValue("StockBuilding")

    fun GetStockFloorDetails(): String = getStockValue("StockFloor")

    fun GetStockDeskDetails(): String = getStockValue("StockDesk")

    /**
     * The asset's position in the adapter's full list, or -1 when it is not there.
     */
    fun indexOfAsset(asset: Asset?): Int = recyclerViewAdapter.allAssets.indexOf(asset)

    private fun loadAssets() {
        // getAllAssets runs in the lifecycle scope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch { getAllAssets(viewModel) }
    }

    // Moves the checked assets to the stock location set in Settings.
    fun moveToStock() {
        // All three keys must be set; if any of them still reads NOT DEFINED, nothing moves and a
        // snackbar points to Settings.
        if (GetStockBuildingDetails() == "NOT DEFINED" || GetStockFloorDetails() == "NOT DEFINED" || GetStockDeskDetails() == "NOT DEFINED") {
            Snackbar.make(binding.root, "Please set the stock details first in Settings", Snackbar.LENGTH_LONG).show()
            return
        }
        moveChecked(GetStockBuildingDetails(), GetStockFloorDetails(), GetStockDeskDetails())
    }

    private fun moveChecked(building: String?, floor: String?, desk: String?) {
        for (asset in recyclerViewAdapter.allAssets) {
            if (asset.isChecked) {
                // The copy is taken before any change, so updateAsset receives the asset both as
                // it was and as it is now.
                val oldAsset = asset.copy()
                asset.building = building
                asset.floor = floor
                asset.desk = desk
                // The timestamp uses the device's default locale and time zone, in the form
                // year-month-day 24-hour:minute:second.
                asset.updatedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
                viewModel.updateAsset(oldAsset, asset)
                // Unchecked after the save, so a second move does not pick up the same assets
                // again.
                asset.isChecked = false
            }
        }
        // One full refresh after the loop redraws every changed and unchecked row.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK acts, so a cancelled edit or move leaves the list as it is. Codes 6 and 7
        // reload everything from the database, and 8 moves the checked assets to the extras; any
        // missing extra arrives as null.
        if (resultCode == RESULT_OK) {
            if (requestCode == 6 || requestCode == 7) {
                loadAssets()
            } else if (requestCode == 8 && data != null) {
                moveChecked(data.getStringExtra("building"), data.getStringExtra("floor"), data.getStringExtra("desk"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissingAssetsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val preferences = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        // currentUser falls back to USER when no user is stored; it is sent with every asset
        // update.
        viewModel.currentUser = preferences.getString("User", "USER").toString()
        viewModel.idCompany = preferences.getString("CompanyID", "").toString()
        // The DAO is stored on the view model, which survives rotation, and it is set again on
        // every onCreate.
        viewModel.assetDao = AssetsDatabases.getDatabase(this).getAssetDao()
        val filters = ArrayAdapter.createFromResource(this, R.array.Search_Filters_Assets, android.R.layout.simple_spinner_item)
        filters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.FilterSpinner.adapter = filters
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        binding.DeskSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // recyclerViewAdapter is lateinit and onCreate never assigns it, so a query typed
                // before it exists would throw UninitializedPropertyAccessException; the check
                // skips filtering until then.
                if (this@ListAssetsActivity::recyclerViewAdapter.isInitialized) {
                    recyclerViewAdapter.Filter().filter(s)
                }
                // Returning false lets the SearchView carry on with its default handling.
                return false
            }

            override fun onQueryTextSubmit(s: String?): Boolean = false
        })
        binding.FilterSpinner.onItemSelectedListener = this
        // Observed with this activity as the lifecycle owner, so updates arrive only while it is
        // started, and observation ends when it is destroyed.
        viewModel.assets.asLiveData().observe(this, AssetObserver(this, 0))
        loadAssets()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.assetslist_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_MoveToDesk -> {
                // Request code 8: the picked building, floor and desk come back through
                // onActivityResult.
                startActivityForResult(Intent(this, MoveToDeskSelectionOnlyActivity::class.java), 8)
                true
            }
            R.id.menu_MoveToStock -> {
                moveToStock()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onItemClick(position: Int) {
        // setItems reports the chosen entry by its index in this array; AssetActionClickListener
        // also gets the tapped position and mode 0.
        val actions = arrayOf(
            "Move to stock", "Move checked to stock", "Move to desk", "Move checked to desk",
            "Set to missing", "Set checked to missing", "Edit", "Cancel"
        )
        AlertDialog.Builder(this)
            .setTitle("Pick an Action")
            .setItems(actions, AssetActionClickListener(this, position, 0))
            .create()
            .show()
    }

    override fun onLongItemClick(position: Int) {
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Spinner choices are ignored until the adapter exists. Each label maps to the key the
        // adapter filters on, for example Filter by SerialNr. sets serial_Number, and a label not
        // listed leaves the filter as it was.
        if (this::recyclerViewAdapter.isInitialized) {
            when (parent.getItemAtPosition(position).toString()) {
                "Filter by Building" -> recyclerViewAdapter.filterBy = "building"
                "Filter by Floor" -> recyclerViewAdapter.filterBy = "floor"
                "Filter by Desk" -> recyclerViewAdapter.filterBy = "desk"
                "Filter by AssetNr." -> recyclerViewAdapter.filterBy = "asset_Number"
                "Filter by SerialNr." -> recyclerViewAdapter.filterBy = "serial_Number"
                "Filter by Description" -> recyclerViewAdapter.filterBy = "description"
            }
        }
    }
}
