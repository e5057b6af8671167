/*
 * Shows a building picker with an address field, add and edit buttons and a banner ad, using view
 * binding. A view model built from a DBOperations repository feeds the building list to an
 * observer. Selecting a spinner entry looks the building up by name in the local database and
 * writes its address into the field. The add and edit clicks start AddEditBuildingActivity with an
 * action extra, plus the name for editing, and then close this screen. The database, repository
 * and view model are all created lazily, so the first viewModel access in onCreate builds all
 * three.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.database.DBOperations
import app.listeners.BuildingsInitListener
import app.listeners.DbOperationsViewModel
import app.listeners.ViewModelFactory
import app.livedata.BuildingsObserver
import app.ui.binding.SearchBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class BuildingsActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    lateinit var binding: SearchBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

        /**
         * This scope is handed to DBOperations; its Job is separate from lifecycleScope.
         */
        private val scope = CoroutineScope(Job())
        private val databasesLazy by lazy { AssetsDatabases.getDatabase(this) }
        /**
         * Reads databases through the getter below, which resolves databasesLazy on first use.
         */
        private val repositoryLazy by lazy { DBOperations(databases!!, scope) }
        /**
         * The factory lambda runs only when the view model is first created, which is when the
         * repository gets built.
         */
        private val viewModel: DbOperationsViewModel by viewModels {
            ViewModelFactory(repositoryLazy)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            binding = SearchBinding.inflate(layoutInflater) // Initialize binding in onCreate
            setContentView(binding.root)
            binding.addBuilding.setOnClickListener(this)
            binding.editButton.setOnClickListener(this)
            binding.buildingSpinner.onItemSelectedListener = this
            // The observer is bound to this activity's lifecycle, so it receives updates only
            // while the activity is active.
            viewModel.buildings.observe(this, BuildingsObserver(this, 1))
            MobileAds.initialize(this, BuildingsInitListener.instance)
            val adRequest = AdRequest.Builder().build()

            val testDeviceIds = listOf("D03D65544458129FC9876183D9AC2FB0", "2349D9CAD9C391C4E8D364A163092D10")
            // Ad requests coming from the listed devices are treated as test requests.
            val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
            MobileAds.setRequestConfiguration(configuration)

            // This only logs; the same request is loaded either way.
            if (adRequest.isTestDevice(this)) {
                Log.d("APPLOG", "test device for adds")
            }

            binding.bannerAd.loadAd(adRequest)
        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selectedItem = parent?.getItemAtPosition(position).toString()
            // A blank entry, such as one made only of spaces, clears the address instead of
            // querying.
            if (selectedItem.isNotBlank()) {
                // The lookup waits until the activity is at least started before touching the
                // database and the field.
                lifecycleScope.launchWhenStarted {
                    databases?.let { db ->
                        val dao = db.getBuildingDao()
                        val building = dao.getBuildingByName(selectedItem) // Query by name
                        // If no building matches the name, the field keeps its previous text.
                        building?.let {
                            // Builds four lines: name, address, zip code and city joined by a
                            // space, then country; for example, zip 1000 and city Springfield
                            // become the line "1000 Springfield".
                            val text = it.buildingName + "\n" +
                                    it.address + "\n" +
                                    it.zipCode + " " +
                                    it.city + "\n" +
                                    it.country
                            binding.addressField.setText(text)
                        }
                    }
                }
            } else {
                binding.addressField.setText("") // Clear text if nothing is selected
            }
        }

        private val databases: AssetsDatabases?
            get() = databasesLazy  // Use the lazy-initialized databases

        /**
         * No action here; the address field keeps its current text.
         */
        override fun onNothingSelected(parent: AdapterView<*>?) {}

        override fun onResume() {
            super.onResume()
        }

        override fun onClick(v: View?) {
            if (v != null) {
                when (v.id) {
                    R.id.addBuilding -> {
                        startActivity(Intent(this, AddEditBuildingActivity::class.java).apply {
                            putExtra("action", "ADD")
                        })
                        // Finishing removes this instance, so leaving the editor does not return
                        // to it.
                        finish()
                    }
                    R.id.editBuilding -> {
                        val selectedItem = binding.buildingSpinner.selectedItem
                        // A null selection and an empty name are both refused with a snackbar
                        // instead of opening the editor.
                        if (selectedItem != null && selectedItem.toString() != "") {
                            val intent = Intent(this, AddEditBuildingActivity::class.java).apply {
                                putExtra("action", "EDIT")
                                // Only the building's name is sent to the editor, not an id.
                                putExtra("building", binding.buildingSpinner.selectedItem.toString())
                            }
                            startActivity(intent)
                            finish()
                        } else {
                            Snackbar.make(binding.root, "There is no building to be edited.", Snackbar.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
