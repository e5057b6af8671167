/*
 * Shows a form for creating a new building or editing an existing one, and writes the result to
 * the "Building" collection in Firestore. onCreate connects the view model to a Firestore
 * repository and Room DAOs, reads the company and user from shared preferences, and picks add or
 * edit mode from the "action" extra. In edit mode the view model loads the building named by the
 * "building" extra, and its buildingState flow fills both the form and the building property. Save
 * later copies the edited text into that property before updating the document. Add creates a new
 * document from the form, Cancel, Add and Save navigate away, and Delete only opens a confirmation
 * dialog.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import databinding.ActivityAddEditBuildingBinding
import app.database.Building
import app.assets.AssetFirestoreRepository
import app.assets.BuildingAddedListener
import app.assets.BuildingUpdatedListener
import app.assets.ErrorLoggingListener
import app.listeners.AddEditBuildingViewModel
import app.listeners.DialogClickListener
import app.listeners.DismissClickListener
import app.listeners.FailureHandler

/**
 * Acts as the single click listener for all four buttons and dispatches on the view id.
 */
class AddEditBuildingActivity : AppCompatActivity(), View.OnClickListener {

    lateinit var binding: ActivityAddEditBuildingBinding
    val viewModel : AddEditBuildingViewModel by viewModels()
    @JvmField var building : Building? = null
    /**
     * Filled from the "coming_from_activity" extra in onCreate and read only by returnToPrevious
     * to choose the destination.
     */
    private var comingFromActivity : String = ""
    /**
     * Written into every added or updated document. It is empty when no "CompanyID" is stored.
     */
    lateinit var idCompany : String

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAddEditBuildingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This must run before any click, because onClick takes the repository back through
        // getFireBaseAdapter.
        viewModel.setFireBaseAdapter(AssetFirestoreRepository())

        binding.Save.setOnClickListener(this)
        binding.AddButton.setOnClickListener(this)
        binding.Delete.setOnClickListener(this)
        binding.Cancel.setOnClickListener(this)

        viewModel.database = AssetsDatabases.getDatabase(this)!!
        idCompany = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
            .getString("CompanyID", "").toString()
        viewModel.buildingDao = AssetsDatabases.getDatabase(this).getBuildingDao()
        viewModel.modificationDao = AssetsDatabases.getDatabase(this).getModificationDao()
        viewModel.currentUser = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
            .getString("User", "USER").toString()

        // launchWhenStarted suspends collection while the activity is not started. Each emission
        // overwrites whatever the user has typed and replaces building.
        lifecycleScope.launchWhenStarted {
            viewModel.buildingState.collect {
                binding.building.setText(it.buildingName)
                binding.buildingAddress.setText(it.address)
                binding.buildingCity.setText(it.city)
                binding.buildingZipCode.setText(it.zipCode)
                binding.buildingCountry.setText(it.country)
                building = it
            }
        }

        // The string template turns a missing extra into the text "null", so the value is never
        // null and such a case falls to the else branch of returnToPrevious.
        comingFromActivity = "${intent.getStringExtra("coming_from_activity")}"
        Log.d("APPLOG","Coming from Activity : $comingFromActivity")
        Log.d("APPLOG" ,"Action : ${intent.getStringExtra("action")}")
        // Any other action, including none, is treated as edit mode.
        if (intent.getStringExtra("action") == "ADD") {
            binding.Save.visibility = View.GONE
            binding.Delete.visibility = View.GONE
            binding.TitlePage.text = getString(R.string.add_building)

        } else {
            binding.TitlePage.text = getString(R.string.edit_building)
            binding.AddButton.visibility = View.GONE
            // As above, a missing "building" extra reaches the view model as the text "null".
            viewModel.populateBuildingFields("${intent.getStringExtra("building")}")
        }
    }

    /**
     * Only "activity_scan_Asset" returns to ScanAssetActivity, and every other value opens
     * BuildingsActivity. Both paths finish this activity.
     */
    private fun returnToPrevious() {
        if (comingFromActivity == "activity_scan_Asset") {
            val intent = Intent(this, ScanAssetActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            openBuildings()
            finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.Cancel -> {
                returnToPrevious()
            }
            R.id.Save -> {
                // When no building has loaded yet, nothing is written, but the navigation below
                // still runs.
                building?.let {
                    it.buildingName = binding.building.text.toString()
                    it.address = binding.buildingAddress.text.toString()
                    it.city = binding.buildingCity.text.toString()
                    it.zipCode = binding.buildingZipCode.text.toString()
                    it.country = binding.buildingCountry.text.toString()
                    // The stored copy is fetched before the write, so the success listener gets
                    // both the pre-edit values and the edited object. The !! throws if the view
                    // model returns null.
                    val oldBuilding = viewModel.loadBuilding(it.id)!!
                    val repository = viewModel.getFireBaseAdapter()
                    // update only changes an existing document. It sets "deleted" back to "No" and
                    // stamps updatedAt with the current epoch milliseconds.
                    repository.firestore.collection(
                        "Building"
                    ).document(it.id).update(
                        "building", it.buildingName,
                        "address", it.address,
                        "zip_code", it.zipCode,
                        "city", it.city,
                        "country", it.country,
                        "idCompany", idCompany,
                        "updatedAt", System.currentTimeMillis(),
                        "deleted", "No"
                    ).addOnSuccessListener(
                        BuildingUpdatedListener(it,
                            repository,
                            viewModel.currentUser,
                            oldBuilding,
                            idCompany
                        ))
                        .addOnFailureListener(FailureHandler(it, 3))
                }
                // This runs right after the write is queued, without waiting for its success or
                // failure callback.
                openBuildings()
                finish()
            }
            R.id.Delete -> {
                val builder = AlertDialog.Builder(this)
                builder.setTitle("Confirm")
                builder.setMessage("Are you sure you want to Delete the building?")
                builder.setPositiveButton("YES", DialogClickListener(this, 0))
                builder.setNegativeButton("NO", DismissClickListener.dismissBuilding)
                val alertDialog = builder.create()
                alertDialog.show()
            }
            R.id.AddButton -> {
                // Only the building name is required, and the other fields may be blank.
                if (binding.building.text.isNotBlank()) {
                    // The id is left empty because Firestore assigns the document id on add.
                    val newBuilding = Building(
                        "", binding.building.text.toString(), binding.buildingAddress.text.toString(),
                        binding.buildingZipCode.text.toString(), binding.buildingCity.text.toString(),
                        binding.buildingCountry.text.toString(),
                    )
                    val repository = viewModel.getFireBaseAdapter()

                    // These keys match the ones used by Save's update, so added and edited
                    // documents have the same shape.
                    val fields = arrayOf<Pair<String, Any?>>(
                        "building" to newBuilding.buildingName,
                        "address" to newBuilding.address,
                        "zip_code" to newBuilding.zipCode,
                        "city" to newBuilding.city,
                        "country" to newBuilding.country,
                        "idCompany" to idCompany,
                        "updatedAt" to System.currentTimeMillis(),
                        "deleted" to "No"
                    )

                    repository.firestore.collection(
                        "Building"
                    )
                        .add(
                            hashMapOf(*fields)
                        )
                        .addOnSuccessListener(BuildingAddedListener(repository, viewModel.currentUser, newBuilding, idCompany))
                        .addOnFailureListener(ErrorLoggingListener.ADD_BUILDING)
                    // Navigation happens at once, while the add is still pending.
                    returnToPrevious()
                } else {
                    Snackbar.make(
                        binding.root,
                        "Building field can not be empty",
                        Snackbar.LENGTH_LONG
                    ).show ()
                }
            }

        }
    }
    /**
     * Starts BuildingsActivity but does not finish this one, so each caller calls finish itself.
     */
    fun openBuildings() {
        val intent = Intent(this, BuildingsActivity::class.java)
        startActivity(intent)
    }

}
