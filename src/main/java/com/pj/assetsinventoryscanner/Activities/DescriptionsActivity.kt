/*
 * Lists the company's descriptions in a spinner, shows the selected one's picture from Firebase
 * Storage, and opens the add/edit screen. onCreate copies the company id from shared preferences
 * into the view model before any storage path is built from it. It then routes both buttons and
 * the spinner to this activity and observes the view model's dbItems through ObserverHandler. Each
 * spinner selection with non-blank text starts another picture download, whose outcome goes to
 * DescriptionSuccessListener or FailureHandler2.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.database.DBOperations
import app.listeners.DbViewModelFactory
import app.listeners.DbViewModel
import app.listeners.DescriptionSuccessListener
import app.listeners.FailureHandler2
import app.listeners.InitCompleteListener
import app.listeners.ObserverHandler
import app.ui.binding.DescriptionsBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class DescriptionsActivity : AppCompatActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener {
    lateinit var binding: DescriptionsBinding
    /**
     * The view model is created on first access, so the lazy repository and database are only
     * built when onCreate first touches viewModel.
     */
    private val viewModel: DbViewModel by viewModels { DbViewModelFactory(repository) }
    /**
     * SupervisorJob stops one failed child coroutine from cancelling its siblings; this scope is
     * handed to DBOperations.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val database by lazy { AssetsDatabases.getDatabase(this) }
    private val repository by lazy {
        DBOperations(
            database!!,
            scope,
        )
    }

    // Loads the picture of the selected description from "<company>/Descriptions/<description>.jpg"
    private fun loadDescriptionImage() {
        val storageRef = Firebase.storage.reference
        // Returns early while the spinner has no items, for example before dbItems has filled it,
        // so no request is made for a "null.jpg" path.
        if (binding.descriptionSpinner.selectedItem == null) {
            return
        }
        val descriptionsRef =
            storageRef.child("${viewModel.idCompany}/Descriptions/${binding.descriptionSpinner.selectedItem}.jpg")
        // The download runs asynchronously, so the picture is delivered to the success listener
        // after this method has already returned.
        descriptionsRef.downloadUrl.addOnSuccessListener(DescriptionSuccessListener(this, 0)).addOnFailureListener(
            FailureHandler2(this, 0)
        )
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                // Finishing removes this screen from the back stack, so it only reappears if
                // something starts it again.
                R.id.addDescription -> {
                    val intent = Intent(this, AddEditDescriptionActivity::class.java).apply {
                        putExtra("action", "ADD")
                    }
                    startActivity(intent)
                    finish()
                }

                // An empty selection string counts the same as no selection, so the edit screen is
                // never opened without a description.
                R.id.editDescription -> if (binding.descriptionSpinner.selectedItem == null || binding.descriptionSpinner.selectedItem.toString() == "") {
                    Snackbar.make(
                        binding.root, "There is no description to be edited.", Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(this, AddEditDescriptionActivity::class.java).apply {
                        putExtra("action", "EDIT")
                        putExtra("description", binding.descriptionSpinner.selectedItem.toString())
                    }
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DescriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val sp = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        // A missing CompanyID becomes an empty id, so a selection "Desk" would request
        // "/Descriptions/Desk.jpg".
        viewModel.idCompany = sp.getString("CompanyID", "").toString()
        binding.addDescription.setOnClickListener(this)
        binding.editDescription.setOnClickListener(this)
        binding.descriptionSpinner.onItemSelectedListener = this
        viewModel.dbItems.observe(this, ObserverHandler(this, 0))
        MobileAds.initialize(this, InitCompleteListener.descriptionInitializer)
        val adRequest = AdRequest.Builder().build()
        val testDeviceIds =
            listOf("D0EAF611402FCA7CFCF35F3A51671E51", "2349D9CAD9C391C4E8D364A163092D10")
        // The listed devices get test ads; the configuration is applied before loadAd, so it
        // covers that request.
        val configuration = RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        if (adRequest.isTestDevice(this)) Log.d("APPLOG", "test device for adds")
        binding.adView.loadAd(adRequest)
        // At this point the spinner is usually still empty, so this call often hits the early
        // return and the picture arrives through onItemSelected instead.
        loadDescriptionImage()
    }

    override fun onItemSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // Entries such as "" or "  " skip the download, leaving the previous picture as it was.
        if (parent?.getItemAtPosition(position).toString().isNotBlank()) loadDescriptionImage()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

}
