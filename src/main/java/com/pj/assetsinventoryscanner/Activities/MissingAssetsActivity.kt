/*
 * Lists missing assets in a searchable RecyclerView and moves the checked ones either to the stock
 * location saved in shared preferences or to a desk picked in MoveToDeskSelectionOnlyActivity.
 * onCreate gives the view model its DAOs, user and company ID, and hooks up search and the filter
 * spinner. Result code 7 builds the DeskAdapter that the rest of the code relies on. Both move
 * paths follow the same steps for each checked asset: find its row index, copy the old state,
 * change the location and timestamp, mirror the change onto the filtered row, save, uncheck, then
 * redraw once.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assets.DeskAdapter
import app.database.Asset
import app.database.DBOperations
import app.listeners.AssetActionClickListener
import app.listeners.AssetObserver
import app.listeners.MissingAssetsViewModel
import app.listeners.MissingAssetsViewModelFactory
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.adapter.RecyclerViewAdapterInterface
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.databinding.ActivityMissingAssetsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class MissingAssetsActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener,
    RecyclerViewAdapterInterface {

    /**
     * The factory reads lazyRepository, so the first access to the view model opens the database
     * and builds DBOperations with the IO scope.
     */
    private val viewModel: MissingAssetsViewModel by viewModels {
        MissingAssetsViewModelFactory(lazyRepository.value)
    }

    lateinit var binding: ActivityMissingAssetsBinding
    lateinit var AssetList: MutableList<Asset>
    lateinit var recyclerView: RecyclerView
    lateinit var recyclerViewAdapter: DeskAdapter

    private val scope = CoroutineScope(Dispatchers.IO)
    private val lazyDatabases =
        lazy { AssetsDatabases.getDatabase(this) }
    private val lazyRepository =
        lazy { DBOperations(getAssetsDatabases()!!, scope) }
    private fun getAssetsDatabases() = lazyDatabases.value

    fun getMissingAssetsViewModel() = viewModel

    // Always reads the app's own preference file; a missing value reads as "NOT DEFINED"
    fun getSharedPreferenceValue(
        nameField: String,
        ctxMode: Int,
        cacheField: String?,
        defaultValue: String?,
    ): String {
        val settings = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        return settings.getString(cacheField, "NOT DEFINED").toString()
    }

    /**
     * These three getters supply moveToStock's location, and each one reads the preference file
     * again on every call.
     */
    fun GetStockBuildingDetails(): String {
        return getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockBuilding", "NOT DEFINED")
    }

    fun GetStockFloorDetails(): String {
        return getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockFloor", "NOT DEFINED")
    }

    fun GetStockDeskDetails(): String {
        return getSharedPreferenceValue("Assets_Inventory_Scanner", MODE_PRIVATE, "StockDesk", "NOT DEFINED")
    }
    fun moveToStock() {
        // If any one of the three keys is unset, only the snackbar shows and no asset changes. For
        // example, with building and floor saved but no desk, nothing is moved.
        if (GetStockBuildingDetails() == "NOT DEFINED" || (GetStockFloorDetails() == "NOT DEFINED") || (GetStockDeskDetails() == "NOT DEFINED")) {
            Snackbar.make(binding.root, "Please set the stock details first in Settings", Snackbar.LENGTH_LONG)
                .show()
        } else {
            // This walks the adapter's full list, not the filtered one, so checked assets hidden
            // by the current search are moved as well.
            for (asset in recyclerViewAdapter.assets) {
                if (asset.isChecked) {
                    // The index is taken before any field changes, because indexOf matches by
                    // equals and a changed asset might no longer match its row.
                    val position = indexOfAsset(asset)
                    val oldAsset = asset.copy()
                    asset.building = GetStockBuildingDetails()
                    asset.floor = GetStockFloorDetails()
                    asset.desk = GetStockDeskDetails()
                    // The timestamp is a 24-hour local time string, and both move paths use the
                    // same format.
                    asset.updatedAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                        Date()
                    )
                    // A search may hide a checked asset (position -1); it is moved all the same.
                    if (position >= 0) {
                    recyclerViewAdapter.filteredAssets[position].building = asset.building
                    recyclerViewAdapter.filteredAssets[position].floor = asset.floor
                    recyclerViewAdapter.filteredAssets[position].desk = asset.desk
                    recyclerViewAdapter.filteredAssets[position].updatedAt = asset.updatedAt
                    }
                    // The copy taken before the move is the old state; the asset is unchecked after
                    // saving, so a second move skips it.
                    getMissingAssetsViewModel().saveAsset(oldAsset, asset)
                    asset.isChecked = false
                }
            }
            // A single full redraw after the loop refreshes every row that changed.
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled child activity leaves the list as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 7) {
                // Request 7 reloads the missing assets and puts a new DeskAdapter in place, which
                // is what makes recyclerViewAdapter usable by the move, search and filter code.
                AssetList =
                    getMissingAssetsViewModel().allMissingAssets().toMutableList()
                recyclerViewAdapter = DeskAdapter(this, AssetList, this)
                recyclerView.adapter = recyclerViewAdapter
                // toMutableList builds a new list, so after this line AssetList and the adapter's
                // list are separate objects.
                AssetList =
                    getMissingAssetsViewModel().allMissingAssets().toMutableList() // Update our local assetList
                recyclerView.adapter?.notifyDataSetChanged()
            } else if (requestCode == 8) {
                // The !! throws if the result carries no Intent; a missing extra comes back as
                // null and is written to the asset as it is.
                val building = data!!.getStringExtra("building")
                val floor = data.getStringExtra("floor")
                val desk = data.getStringExtra("desk")
                for (asset in recyclerViewAdapter.assets) {
                    if (asset.isChecked) {
                        // Unlike moveToStock, this path uses getOrNull, so a position of -1 (the
                        // asset is hidden by search) skips only the filtered-row writes, while the
                        // asset itself is still saved.
                        val position = indexOfAsset(asset)
                        val oldAsset = asset.copy()
                        asset.building = building
                        recyclerViewAdapter.filteredAssets.getOrNull(position)?.building = asset.building
                        asset.floor = floor
                        recyclerViewAdapter.filteredAssets.getOrNull(position)?.floor = asset.floor
                        asset.desk = desk
                        recyclerViewAdapter.filteredAssets.getOrNull(position)?.desk = asset.desk
                        asset.updatedAt = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).format(Date())
                        recyclerViewAdapter.filteredAssets.getOrNull(position)?.updatedAt = asset.updatedAt
                        getMissingAssetsViewModel().saveAsset(oldAsset, asset)
                        asset.isChecked = false
                    }
                }
                recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The binding has to be set as content before any view is touched, and the view model needs
     * its DAOs before the observer starts delivering data.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissingAssetsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getMissingAssetsViewModel().missingAssetsRepository = getAssetsDatabases()?.getAssetDao()
        getMissingAssetsViewModel().assetModificationDao = getAssetsDatabases()?.getAssetModificationDao()
        // A missing user reads as "USER" and a missing company ID as an empty string.
        getMissingAssetsViewModel().currentUser =
            getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString(
                "User",
                "USER"
            ).toString()
        getMissingAssetsViewModel().idCompany =
            getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString(
                "CompanyID",
                ""
            ).toString()
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed.
        getMissingAssetsViewModel().liveData.observe(this, AssetObserver(this, 1))
        val filters = ArrayAdapter.createFromResource(
            this,
            R.array.Search_Filters_Assets, android.R.layout.simple_spinner_item
        )
        filters.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.FilterSpinner.adapter = filters
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        binding.DeskSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String?): Boolean {
                // Filters by the column set in filterBy, once the first list has built the adapter;
                // returning false leaves the default SearchView handling in place.
                if (this@MissingAssetsActivity::recyclerViewAdapter.isInitialized) {
                    recyclerViewAdapter.Filter().filter(s)
                }
                return false
            }
            override fun onQueryTextSubmit(s: String?): Boolean {
                return false
            }
        })
        // A Spinner usually reports its first selection once it is laid out, and the isInitialized
        // guard in onItemSelected makes that call harmless if no adapter exists yet.
        binding.FilterSpinner.onItemSelectedListener = this
    }

    /**
     * Returns -1 when the asset is absent from the filtered list, for example when a search hides
     * it.
     */
    fun indexOfAsset(asset: Asset?): Int {
        return recyclerViewAdapter.filteredAssets.indexOf(asset)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.assetslist_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The chosen building, floor and desk come back as extras under request code 8 and are
            // applied in onActivityResult.
            R.id.menu_MoveToDesk -> {
                startActivityForResult(
                    Intent(
                        this@MissingAssetsActivity,
                        MoveToDeskSelectionOnlyActivity::class.java
                    ), 8
                )
                true
            }
            // moveToStock needs recyclerViewAdapter to be set already, because it reads its lists
            // directly.
            R.id.menu_MoveToStock -> {
                moveToStock()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The dialog reports the index of the tapped entry in this array, and AssetActionClickListener
     * also receives the row position.
     */
    override fun onItemClick(position: Int) {
        val actions = arrayOf(
            "Move to stock", "Move checked to stock", "Move to desk", "Move checked to desk",
            "Edit", "Cancel"
        )
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle("Pick an Action")
        alertBuilder.setItems(
            actions,
            AssetActionClickListener(this, position, 1)
        )
        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * A long press does nothing.
     */
    override fun onLongItemClick(position: Int) {
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }

    /**
     * This only sets which column the next search filters on; the current query is not filtered
     * again. Each label must match a string in R.array.Search_Filters_Assets exactly, and a label
     * that matches none leaves filterBy unchanged.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (this::recyclerViewAdapter.isInitialized) {
            if (parent.id == R.id.FilterSpinner) {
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
    companion object {
        const val NO_POSITION = 0
    }

}
