/*
 * Lets the user add or edit an asset description, attach a photo, and save it. onCreate wires the
 * view model to the local database, loads either an empty record or the named description
 * depending on the "action" extra, and renders the Compose UI from the view model's state flows.
 * The photo buttons start the camera screen or the system image picker, and both result launchers
 * store the returned URI string in the view model. saveDescription reads the edited values back
 * from the view model, pushes the record and renamed assets through it, optionally uploads a
 * compressed JPEG to Firebase Storage, and then returns to the descriptions list.
 */
package com.pj.assetsinventoryscanner.Activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope

import coil.compose.AsyncImage
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import com.pj.assetsinventoryscanner.CameraXTakePicture
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.databinding.ActivityAddEditDescriptionBinding

import java.io.ByteArrayOutputStream

import theme.AppTheme
import app.listeners.AddEditDescriptionViewModel
import kotlin.jvm.internal.Ref

class AddEditDescriptionActivity : AppCompatActivity() {
    companion object {
        const val NO_CODE = 0
    }

    val viewModel: AddEditDescriptionViewModel by viewModels()
    lateinit var binding: ActivityAddEditDescriptionBinding
    private var comingFromActivity: String = ""

    //Launchers for the image picker and the camera
    val modelTypeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Only a RESULT_OK result carrying a non-null data URI updates the view model; a cancelled
     * pick leaves the current image unchanged.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                intent?.let {
                    //result of select on the Phone
                    val AlbumuriPath = it.data
                    if (AlbumuriPath != null) {

                        //Save my value in the viewModel
                        viewModel.setDataUri(AlbumuriPath.toString())
                    }
                }
            }
        }

    /**
     * The camera screen returns its image location as the "TakePicture" string extra rather than
     * as the intent's data URI, so it is read with getStringExtra.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                intent?.let {
                    //result of Photo from the Camera
                    val CameraUriPath = it.getStringExtra("TakePicture")
                    if (CameraUriPath != null) {

                        //Save my value in the viewModel
                        viewModel.setDataUri(CameraUriPath)

                    }
                }
            }
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddEditDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The database must be assigned to the view model before the collector and loadData below
        // use viewModel.db.
        val appDb = AssetsDatabases.getDatabase(this)
        if (appDb != null) {
            with(viewModel) {
                db = appDb

            }
        } else {
            Snackbar.make(
                binding.root,
                "The application can not open the database. Please report this !",
                Snackbar.LENGTH_INDEFINITE
            ).show()
            this.finish()
        }
        // Each emission of the model type table, including the first, triggers
        // refreshDescriptions, so the model type list follows database changes while the activity
        // is alive.
        lifecycleScope.launchWhenCreated {
            viewModel.db.getModelTypeDao().getAll().collect()
            {
                viewModel.refreshDescriptions()
            }
        }
        viewModel.loadData()
        viewModel.assetRepo = AssetsDatabases.getDatabase(this)?.getAssetDao()
        val sharedPref = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        viewModel.companyId = sharedPref.getString("CompanyID", "").toString()
        // String interpolation turns a missing extra into the text "null", which does not equal
        // "activity_scan_Asset", so navigateBack then goes to the descriptions list.
        comingFromActivity = "${intent.getStringExtra("coming_from_activity")}"
        Log.d("APPLOG", "Coming from Activity : " + comingFromActivity)
        Log.d("APPLOG", "Action : " + intent.getStringExtra("action"))
        // Any action other than "ADD", including a missing extra, is treated as an edit and loads
        // the description named in the "description" extra.
        if (intent.getStringExtra("action").toString() == "ADD") {
            viewModel.title.value = getString(R.string.add_description)
        } else {
            viewModel.title.value = getString(R.string.Edit_Description)
            val description = intent.getStringExtra("description").toString()
            viewModel.loadDescription(description)
        }


        binding.myComposeview.setContent {
            val title = viewModel.title.collectAsState()
            val isError = viewModel.isError.collectAsState()
            val modelTypeText = viewModel.modelTypeText.collectAsState()
            val descriptionText = viewModel.descriptionText.collectAsState()
            val isExpanded = viewModel.isExpanded.collectAsState()
            val modelTypes = viewModel.mModelTypesList.collectAsState()
            // The text fields show one line when collapsed and up to five when isExpanded is true.
            var maxLines = 1
            if (isExpanded.value) {
                maxLines = 5
            }
            val labelWidth = 100.dp

            AppTheme(isSystemInDarkTheme()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // maxLines is passed boxed in an IntRef, and labelWidth.value passes the raw
                    // 100f rather than a Dp.
                    DescriptionContent(Ref.IntRef().apply { element = maxLines }, this@AddEditDescriptionActivity, title, isExpanded, labelWidth.value, descriptionText, modelTypeText, modelTypes)()
                }
            }
        }
    }


    // Photo buttons and the preview of the selected image
    @Composable
    fun DescriptionScreen() {

        val imageUri = viewModel.imageUri.collectAsState()

        Column() {
            // Take photo button
            Button(onClick = { navigateToCapturePhoto() }) {
                Text(stringResource(R.string.take_photo).uppercase())
            }
            // upload photo button
            Button(onClick = { selectImage() }) {
                Text(stringResource(R.string.upload_photo).uppercase())
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // With no image selected yet, an extra take photo button appears in place of the 100 dp
        // cropped preview.
        if (imageUri.value.length != 0) {
            AsyncImage(
                model = imageUri.value,
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Crop
            )
        } else {
            Button(onClick = { navigateToCapturePhoto() }) {
                Text(stringResource(R.string.take_photo).uppercase())
            }
        }
    }

    private fun navigateToCapturePhoto() {
        val intent = Intent(this, CameraXTakePicture::class.java)
        cameraLauncher.launch(intent)
    }

    private fun selectImage() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        imagePickerLauncher.launch(Intent.createChooser(intent, "Select Image from here..."))
    }

    /**
     * The view model's descriptionRecord must be non-null here, or the !! throws a
     * NullPointerException before anything is saved.
     */
    fun saveDescription(): Unit {
        val description = viewModel.descriptionRecord.value!!
        // The old name is captured before it is overwritten so that updateDescriptionOfAssets can
        // rename assets from the old description to the new one.
        val oldDescription = description.description
        description.description = viewModel.descriptionText.value.toString()
        description.modelTypeText = viewModel.modelTypeText.value.toString()
        viewModel.updateDescriptionFirebase(description)
        viewModel.updateDescriptionOfAssets(oldDescription.toString(), description.description.toString())

        //try to save image on Firebase
        if (viewModel.imageChanged.value == true) {
            //Storage must be configured on Firebase
            val mStorageRef = Firebase.storage.reference
            //Save the image in the Storage under the path company ID/Descriptions/Description.jpg
            val mFileRef = mStorageRef.child(
                viewModel.companyId + "/Descriptions/" + description.description + ".jpg"
            )

            val bmap: Bitmap
            // The string is either a content URI from the picker or the "TakePicture" extra from the
            // camera screen.
            val imageUri: Uri = Uri.parse(viewModel.imageUri.value)

            // ImageDecoder is available from API 28 (P), and older versions fall back to
            // MediaStore.Images.Media.getBitmap, which does the same decoding from the content
            // resolver.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val source = ImageDecoder.createSource(contentResolver, imageUri)
                bmap = ImageDecoder.decodeBitmap(source)
            } else {
                bmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)

            }

            val byteArrayOutputStream = ByteArrayOutputStream()

            // Quality 25 trades image detail for a much smaller upload.
            bmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream)
            val imageByteArray: ByteArray = byteArrayOutputStream.toByteArray()
            // putBytes is asynchronous, so the activity finishes below without waiting, and the
            // failure toast is shown only if the upload fails.
            mFileRef.putBytes(imageByteArray)
                .addOnSuccessListener {

                }
                .addOnFailureListener {
                    Toast.makeText(
                        this,
                        getString(R.string.upload_image_failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
        }

        // Go back to the descriptions list
            openDescriptions()
            this.finish()

    }

    /**
     * The destination depends on the coming_from_activity extra read in onCreate: the scan screen
     * returns to ScanAssetActivity, and every other source goes to the descriptions list.
     */
    fun navigateBack() {
        if (comingFromActivity == "activity_scan_Asset") {
            val intent = Intent(this, ScanAssetActivity::class.java)
            startActivity(intent)
            this.finish()
        } else {
            openDescriptions()
            this.finish()
        }

    }

    /**
     * Starts the list without finishing this activity, so each caller finishes it afterwards.
     */
    fun openDescriptions() {
        val intent = Intent(this, DescriptionsActivity::class.java)
        startActivity(intent)
    }

}
