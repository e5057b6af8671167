/*
 * Shows the company's building modifications in a view-based layout. onCreate gives the view model
 * a new repository and the company id. It then starts BuildingModificationsLoader in the lifecycle
 * scope with this activity. Last, it reads every BuildingModification document of the company once
 * and passes the result to QuerySuccessListener with a new empty list and type 3.
 */
package com.pj.assetsinventoryscanner.Activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.AssetFirestoreRepository
import app.database.BuildingModification
import app.listeners.AssetsViewModel
import app.listeners.BuildingModificationsLoader
import app.listeners.QuerySuccessListener
import com.pj.assetsinventoryscanner.databinding.ActivityShowAllBuildingModificationsBinding
import kotlinx.coroutines.launch

/**
 * The company's building modifications, oldest first, one line each.
 */
class ShowAllBuildingModificationsActivity : AppCompatActivity() {

    lateinit var binding: ActivityShowAllBuildingModificationsBinding
    val viewModel by viewModels<AssetsViewModel>()
    /**
     * Renamed on the JVM so it does not clash with the getter generated for viewModel.
     */
    @JvmName("assetsViewModel")
    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowAllBuildingModificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.fireBaseAdapter = AssetFirestoreRepository()
        // Must be set before the query below filters on it.
        viewModel.idCompany = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).getString("CompanyID", "").toString()

        // Started before the query is sent, so it is already running when the result is published.
        lifecycleScope.launch { BuildingModificationsLoader(this@ShowAllBuildingModificationsActivity)() }

        // Any type past 2 is the building-modifications branch, which publishes the list.
        viewModel.fireBaseAdapter.firestore.collection("BuildingModification")
            .whereEqualTo("idCompany", viewModel.idCompany)
            .get()
            .addOnSuccessListener(QuerySuccessListener(viewModel.fireBaseAdapter, ArrayList<BuildingModification>(), 3))
    }
}
