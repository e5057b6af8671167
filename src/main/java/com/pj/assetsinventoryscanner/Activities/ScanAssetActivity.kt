/*
 * Edits one asset in a view-based form. onCreate gives ScanAssetViewModel its DAOs and the user
 * and company from the preferences. It fills the building spinner synchronously and the
 * descriptions in the background, then collects assetState, so any asset with an id placed there
 * reaches showAsset, which fills the form and records currentAsset. Saving branches on
 * currentAsset: a loaded asset goes to viewModel.saveAsset together with its original, while a new
 * one is added to the Firestore Asset collection. The scan launchers are fields because
 * registerForActivityResult must be called before the activity is started.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.assets.AssetAddedListener
import app.database.Asset
import app.database2.AppCallbacks
import app.listeners.AllBuildingsListLoader
import app.listeners.AllDescriptionsListLoader
import app.listeners.DeleteConfirmListener
import app.listeners.DialogClickListener
import app.listeners.DialogDismissListener
import app.listeners.DismissClickListener
import app.listeners.FailureHandler
import app.listeners.GetAssetCoroutine
import app.listeners.InitCompleteListener
import app.listeners.ScanAssetViewModel
import app.listeners.ScanResultCallback
import app.listeners.SuccessDispatcher
import app.listeners.eventDescriptionsHaveBeenLoaded
import app.tasks.CallbackAdapter
import app.ui.binding.MainMenuBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.pj.assetsinventoryscanner.CameraXScanner
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * One asset: looked up by asset number or serial number (typed or scanned), or opened by the extras id,
 * asset_Number or serial_Number; saved as a new asset or as a change of the one shown, each with its modification
 * record; or deleted. The form is MainMenuBinding/EditorBinding (see res/layout/activity_scan_asset.xml).
 */
class ScanAssetActivity : AppCompatActivity() {

    /**
     * onCreate assigns its DAOs, currentUser and idCompany before any loader or lookup reads them.
     */
    val viewModel: ScanAssetViewModel by viewModels()
    /**
     * Set first thing in onCreate; every helper below reaches the form through it, so none may run
     * earlier.
     */
    lateinit var binding: MainMenuBinding

    // The asset shown, as it was loaded; null for a new asset.
    @JvmField
    var currentAsset: Asset? = null
    /**
     * Created empty in onCreate; selectDescription looks positions up in it, so a description that
     * is not in it yet cannot be selected.
     */
    lateinit var descriptionsAdapter: ArrayAdapter<String>
    /**
     * Replaced by each loadBuildingNames call and holds the list as it was at that call, so
     * selectBuilding matches only buildings loaded by then.
     */
    private lateinit var buildingsAdapter: ArrayAdapter<String>

    // The description to select once the descriptions are listed.
    var currentDescription: String = ""

    // The camera scanner answers under "ScanValue": a building to select, a desk, an asset number, a serial number.
    private val buildingScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(this, 0))
    private val deskScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultCallback(this, 1))
    /**
     * The asset-number and serial-number results go to AppCallbacks and CallbackAdapter with their
     * own codes, 10 and 16, while the building and desk scans share ScanResultCallback with codes
     * 0 and 1.
     */
    private val assetNumberScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AppCallbacks(this, 10))
    private val serialNumberScanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackAdapter(this, 16))

    /**
     * Blocks the calling thread until AllBuildingsListLoader has finished, so whatever it puts
     * into buildingsListState is there when the adapter is built from that value; the spinner then
     * gets the new adapter.
     */
    fun loadBuildingNames() {
        runBlocking { AllBuildingsListLoader(viewModel)() }
        buildingsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, viewModel.buildingsListState.value)
        buildingsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.editorBinding.buildingSpinner.adapter = buildingsAdapter
    }

    /**
     * getPosition gives -1 for a name that is not listed, e.g. "B7" when only "B1" and "B2" are
     * loaded, and the spinner then keeps its current selection.
     */
    fun selectBuilding(building: String) {
        val position = buildingsAdapter.getPosition(building)
        if (position >= 0) binding.editorBinding.buildingSpinner.setSelection(position)
    }

    /**
     * Same rule for descriptions; showAsset calls it right after storing currentDescription, so a
     * description not listed yet is only kept there.
     */
    fun selectDescription(description: String) {
        val position = descriptionsAdapter.getPosition(description)
        if (position >= 0) binding.editorBinding.descriptionSpinner.setSelection(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every DAO is handed over before the loaders, lookups and saves below can use one.
        val database = AssetsDatabases.getDatabase(this)
        viewModel.buildingDao = database.getBuildingDao()
        viewModel.deskLocationDao = database.getDeskLocationDao()
        viewModel.descriptionDao = database.getDescriptionDao()
        viewModel.assetDao = database.getAssetDao()
        viewModel.assetModificationDao = database.getAssetModificationDao()
        // An unset user falls back to "USER" and an unset company to an empty id.
        val preferences = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        viewModel.currentUser = preferences.getString("User", "USER").toString()
        viewModel.idCompany = preferences.getString("CompanyID", "").toString()
        // Neither the ads initialization nor the banner request is waited for.
        MobileAds.initialize(this, InitCompleteListener.scanAssetInitializer)
        binding.adView.loadAd(AdRequest.Builder().build())

        // Done synchronously so buildingsAdapter exists before any asset is shown; selectBuilding
        // would otherwise touch an uninitialized lateinit.
        loadBuildingNames()
        // Created before the coroutines below start, so selectDescription can run before any
        // description is loaded; it then simply finds nothing.
        descriptionsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mutableListOf<String>())
        lifecycleScope.launch { eventDescriptionsHaveBeenLoaded(this@ScanAssetActivity) }
        lifecycleScope.launch { AllDescriptionsListLoader(viewModel)() }
        // An asset with an empty id is skipped, so only assets that have an id fill the form;
        // collection ends with the activity's lifecycle.
        lifecycleScope.launch {
            viewModel.assetState.collect { asset -> if (asset.id.isNotEmpty()) showAsset(asset) }
        }
        // setSelection also calls this when the position changes, so a description chosen by hand
        // or by selectDescription loads its picture.
        binding.editorBinding.descriptionSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                loadDescriptionImage(parent.getItemAtPosition(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        val editor = binding.editorBinding
        // All four scan buttons open the same CameraXScanner; only the launcher, and with it the
        // callback that gets the result, differs.
        editor.scanAssetNumberButton.setOnClickListener { assetNumberScanLauncher.launch(Intent(this, CameraXScanner::class.java)) }
        editor.scanSerialNumberButton.setOnClickListener { serialNumberScanLauncher.launch(Intent(this, CameraXScanner::class.java)) }
        editor.scanBuildingButton.setOnClickListener { buildingScanLauncher.launch(Intent(this, CameraXScanner::class.java)) }
        editor.scanDeskButton.setOnClickListener { deskScanLauncher.launch(Intent(this, CameraXScanner::class.java)) }
        // Both add buttons leave this screen without saving; see openAddScreen.
        editor.addBuildingButton.setOnClickListener { openAddScreen(AddEditBuildingActivity::class.java) }
        editor.addDescriptionButton.setOnClickListener { openAddScreen(AddEditDescriptionActivity::class.java) }
        // The typed number is looked up at once; lookUp either fills the form through assetState
        // or marks the asset as new.
        binding.findAssetNumberButton.setOnClickListener {
            lookUp(viewModel.getAssetWithAssetNumber(editor.assetNumberText.text.toString()), "asset number")
        }
        binding.findSerialNumberButton.setOnClickListener {
            lookUp(viewModel.getAssetWithSerialNumber(editor.serialNumberText.text.toString()), "serial number")
        }
        binding.saveButton.setOnClickListener { saveAsset() }
        // Only OK reaches DeleteConfirmListener; cancel goes to DialogDismissListener.assetDismiss
        // and leaves the asset as it is.
        binding.deleteButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Delete asset")
                .setMessage("Do you want to delete this asset?")
                .setPositiveButton(android.R.string.ok, DeleteConfirmListener(this, 1))
                .setNegativeButton(android.R.string.cancel, DialogDismissListener.assetDismiss)
                .show()
        }
        // Closing asks first; OK goes to DialogClickListener with code 2 and cancel to
        // DismissClickListener.dismissScanAsset.
        binding.cancelButton.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("Close")
                .setMessage("Close without saving?")
                .setPositiveButton(android.R.string.ok, DialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, DismissClickListener.dismissScanAsset)
                .show()
        }

        // id opens an asset for editing; asset_Number or serial_Number opens the asset that has it, or starts a
        // new asset with it when none has.
        val id = intent.getStringExtra("id")
        val assetNumber = intent.getStringExtra("asset_Number")
        val serialNumber = intent.getStringExtra("serial_Number")
        // Only the first extra present is used, in the order id, asset number, serial number; an
        // intent with both asset_Number and serial_Number looks up only the asset number.
        if (id != null) {
            lifecycleScope.launch { GetAssetCoroutine(viewModel, id)(this) }
        } else if (assetNumber != null) {
            // The number is written into its field before the lookup, so after a miss a save of
            // the new asset keeps it.
            editor.assetNumberText.setText(assetNumber)
            lookUp(viewModel.getAssetWithAssetNumber(assetNumber), "asset number")
        } else if (serialNumber != null) {
            editor.serialNumberText.setText(serialNumber)
            lookUp(viewModel.getAssetWithSerialNumber(serialNumber), "serial number")
        }
    }

    /**
     * A hit goes through assetState rather than to showAsset directly, so the collector from
     * onCreate fills the form. A miss clears currentAsset, so the next save adds a new asset
     * instead of changing the one shown, while the fields keep what they hold.
     */
    private fun lookUp(asset: Asset?, key: String) {
        if (asset != null) {
            viewModel.assetState.value = asset
        } else {
            currentAsset = null
            binding.editorBinding.statusText.text = "No asset with this $key: a new asset is added on save."
        }
    }

    /**
     * currentAsset keeps the asset as loaded; saveAsset later builds a fresh Asset from the fields
     * and passes this one as the original. A null building or description becomes "null" through
     * toString and then matches no spinner item.
     */
    private fun showAsset(asset: Asset) {
        currentAsset = asset
        val editor = binding.editorBinding
        editor.assetNumberText.setText(asset.assetNumber)
        editor.serialNumberText.setText(asset.serialNumber)
        editor.floorText.setText(asset.floor)
        editor.deskText.setText(asset.desk)
        editor.statusText.text = "Last verified: ${asset.dateVerified}"
        selectBuilding(asset.building.toString())
        currentDescription = asset.description.toString()
        selectDescription(currentDescription)
    }

    // The picture of a description: <company>/Descriptions/<description>.jpg in Firebase Storage.
    private fun loadDescriptionImage(description: String) {
        // downloadUrl only resolves the file's address. Success goes to SuccessDispatcher; a
        // missing file or any other failure goes to FailureHandler. With company "C1" and
        // description "Laptop", the path is C1/Descriptions/Laptop.jpg.
        Firebase.storage.reference.child("${viewModel.idCompany}/Descriptions/$description.jpg").downloadUrl
            .addOnSuccessListener(SuccessDispatcher(this, 0))
            .addOnFailureListener(FailureHandler(this, 1))
    }

    // Add Building and Add Description come back to a new scan screen ("activity_scan_Asset").
    private fun openAddScreen(screen: Class<*>) {
        // finish() closes the form without saving, so anything typed here is lost.
        val intent = Intent(this, screen)
        intent.putExtra("action", "ADD")
        intent.putExtra("coming_from_activity", "activity_scan_Asset")
        startActivity(intent)
        finish()
    }

    /**
     * Builds the asset from the form. It takes the loaded asset's id, or an empty one for a new
     * asset. A spinner with no selection gives an empty building or description. The repository's
     * current timestamp becomes the verification date.
     */
    private fun saveAsset() {
        val editor = binding.editorBinding
        val asset = Asset(
            currentAsset?.id ?: "",
            editor.buildingSpinner.selectedItem?.toString() ?: "",
            editor.floorText.text.toString(),
            editor.deskText.text.toString(),
            editor.assetNumberText.text.toString(),
            editor.serialNumberText.text.toString(),
            editor.descriptionSpinner.selectedItem?.toString() ?: "",
            viewModel.repository.currentTimestamp()
        )
        // One number is enough: a blank asset number with serial "SN1" passes, but both blank stop
        // here and the form stays open.
        if (asset.assetNumber.isNullOrBlank() && asset.serialNumber.isNullOrBlank()) {
            Snackbar.make(binding.root, "Please enter an asset number or a serial number", Snackbar.LENGTH_LONG).show()
            return
        }
        // Checked only after the numbers pass, so at most one message shows per tap.
        if (asset.description.isNullOrBlank()) {
            Snackbar.make(binding.root, "Please choose a description", Snackbar.LENGTH_LONG).show()
            return
        }
        // currentAsset decides between change and add; a cleared currentAsset after a lookup miss
        // always takes the add branch.
        val original = currentAsset
        if (original != null) {
            viewModel.saveAsset(original, asset)
        } else {
            // The document uses the Firestore field names, with deleted set to "No" and updatedAt
            // in epoch milliseconds; Firestore assigns the document id on add.
            val data = hashMapOf(
                "building" to asset.building,
                "floor" to asset.floor,
                "desk" to asset.desk,
                "asset_Number" to asset.assetNumber,
                "serial_Number" to asset.serialNumber,
                "description" to asset.description,
                "date_verified" to asset.dateVerified,
                "idCompany" to viewModel.idCompany,
                "updatedAt" to System.currentTimeMillis(),
                "deleted" to "No"
            )
            // On success AssetAddedListener gets the asset, the repository, the user and the
            // company.
            viewModel.repository.getFirestore().collection("Asset").add(data)
                .addOnSuccessListener(AssetAddedListener(asset, viewModel.repository, viewModel.currentUser, viewModel.idCompany))
        }
        // The screen closes as soon as the write is started; RESULT_OK tells the caller that a
        // save was made.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val TIMES_TO_DISPLAY = 1
    }
}
