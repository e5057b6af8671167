/*
 * Step 2 of asset verification. It starts either from a scanned asset number or from a scanned
 * desk location, taken from the launching intent, and fills the activity-scoped
 * VerifyAssetViewModel with that location and the assets found there. It then renders a Compose
 * screen with an expandable header, a location card and the desk's asset list, all built from the
 * view model's state flows. Results from scanning, desk and location screens come back through
 * result launchers and write into the view model. Scanned asset numbers go through verifyValue,
 * which looks up the asset, marks it verified in the desk list and saves moves. A collector on
 * allAssetsVerified then opens step 3.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Room
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import com.pj.assetsinventoryscanner.databinding.ActivityVerifyAssetStep2Binding
import components.ConfirmDialog
import components.ExpandButton
import app.database.Asset
import app.listeners.VerifyStep2Content
import database.AssetRepository
import kotlinx.coroutines.launch
import theme.AppTheme
import viewmodel.VerifyAssetViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VerifyAssetStep2Activity : AppCompatActivity() {

    /**
     * Created lazily by viewModels(), so the same instance survives configuration changes and is
     * shared by every composable and callback below.
     */
    val viewModel by viewModels<VerifyAssetViewModel>()
    /**
     * The property viewModel already produces a JVM getter named getViewModel, so this function is
     * renamed on the JVM to avoid a signature clash; Kotlin callers still write getViewModel().
     */
    @JvmName("verifyViewModel")
    fun getViewModel() = viewModel
    /**
     * Set in onCreate; verifyValue shows its Snackbar on binding.root, so verifyValue must not run
     * before onCreate has inflated the binding.
     */
    lateinit var binding: ActivityVerifyAssetStep2Binding
    private var lookupKeys: List<String> = listOf("")

    /**
     * All launchers are field initializers, so they are registered while the activity is
     * constructed, before it is started, which the Activity Result API requires.
     */
    val assetResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
    }

    private val deskResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Applied only on RESULT_OK; a missing "desk" extra becomes an empty string, so an OK
            // result without it clears the selected desk.
            viewModel.setDesk(result.data?.getStringExtra("desk").orEmpty())
        }
    }

    private val locationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // Building, floor and desk are all replaced from one result; any missing extra is
            // stored as an empty string.
            viewModel.setBuilding(data?.getStringExtra("building").orEmpty())
            viewModel.setFloor(data?.getStringExtra("floor").orEmpty())
            viewModel.setDesk(data?.getStringExtra("desk").orEmpty())
        }
    }

    val scanResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled scan leaves the current asset number untouched. On success the value is
            // stored and verifyCurrentAsset runs at once, which verifies it and clears the field
            // again.
            viewModel.setAssetNumber(result.data?.getStringExtra("ScanValue").orEmpty())
            verifyCurrentAsset()
        }
    }

    // A scanned serial number comes back under ScanValue.
    val serialResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Only stored in the view model; unlike an asset scan, this does not trigger
            // verification.
            viewModel.updateSerialNumber(result.data?.getStringExtra("ScanValue").orEmpty())
        }
    }

    companion object {
        const val FORCE_INIT = 0
    }

    /**
     * The intro text and the expand button sit in one row, and VerifyStep2Content is shown under
     * it only while isHeaderExpanded is true. This activity is passed to VerifyStep2Content along
     * with the current location, lists and numbers.
     */
    @Composable
    fun Step2Header(
        building: String,
        buildings: List<String>,
        floor: String,
        floors: List<String>,
        desk: String,
        desks: List<String>,
        assetNumber: String,
        serialNumber: String,
        isVerified: Boolean
    ) {
        // The expanded flag lives in the view model, so it keeps its value across recompositions
        // and configuration changes.
        val headerExpanded by viewModel.isHeaderExpanded.collectAsState()
        // The intro text is shown in full only while the header is expanded
        val maxLines = if (headerExpanded) 5 else 1
        // The text takes 90% of the width, which leaves room for the expand button at the end of
        // the row.
        Row(Modifier.fillMaxWidth()) {
            Text(
                text = buildAnnotatedString {
                    withStyle(ParagraphStyle(lineHeight = 30.sp)) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("Step 2 :")
                        }
                        append("Verify All Assets and desk location. ")
                        append("You will be able to add assets that are new on the desk. ")
                        append("Tip: You can click on items to confirm them!")
                    }
                },
                modifier = Modifier
                    .padding(start = 8.dp, top = 4.dp, end = 8.dp)
                    .fillMaxWidth(0.9f),
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines
            )
            ExpandButton(Modifier.padding(top = 2.dp), headerExpanded) {
                viewModel.toggleHeaderExpanded()
            }
        }
        // No enter transition is given, so the default one is used; on collapse the content
        // slides, shrinks and fades out together.
        AnimatedVisibility(
            visible = headerExpanded,
            exit = slideOutVertically() + shrinkVertically() + fadeOut()
        ) {
            VerifyStep2Content(isVerified,
                this@VerifyAssetStep2Activity,
                building,
                buildings,
                floor,
                floors,
                desk,
                desks,
                assetNumber,
                serialNumber,
            )
        }
    }

    /**
     * Visibility follows showConfirmDialog; both buttons hide the dialog first, and only "Yes"
     * also calls confirmLocation.
     */
    @Composable
    fun showLocationDialog() {
        val showDialog = viewModel.showConfirmDialog.collectAsState().value
        ConfirmDialog(
            show = showDialog,
            title = "Confirm Location",
            description = "Are you sure you want to confirm the Location ?",
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface,
            buttonColor = MaterialTheme.colors.surface,
            onConfirm = {
                viewModel.setShowConfirmDialog(false)
                viewModel.confirmLocation()
            },
            confirmText = "Yes",
            onCancel = {
                viewModel.setShowConfirmDialog(false)
            },
            cancelText = "No"
        )
    }

    /**
     * The location card, a spacer, the column header row and the list are stacked. The header and
     * the items receive the same 4f padding value.
     */
    @Composable
    fun showAssetContent(
        assetList: List<Asset>,
        locationVerified: Boolean,
        floor: String,
        deskNumber: String,
        building: String
    ) {
        showLocationCard(4f, locationVerified, floor, deskNumber, building)
        Spacer(Modifier.padding(8.dp))
        showIntroText(4f)
        showAssetList(assetList, 4f)
    }

    @Composable
    fun showAssetList(assetsOnDesk: List<Asset>, cardPadding: Float) {
        // Remembered once for the whole list, so a single menu flag and a single selected index,
        // starting at 0, are shared by every row rather than kept per item. Plain remember does
        // not survive configuration changes.
        val menuExpanded = remember {
            mutableStateOf(false)
        }
        val selectedIndex = remember {
            mutableStateOf(0)
        }
        LazyColumn {
            // VerifyAssetItemsList is given the whole list and returns a function, which is called
            // here with the lazy item scope and the row index.
            items(assetsOnDesk.size) { index ->
                VerifyAssetItemsList(
                    assetsOnDesk,
                    this@VerifyAssetStep2Activity,
                    menuExpanded,
                    selectedIndex,
                    cardPadding
                )(this, index)
            }
        }
    }

    @Composable
    fun showIntroText(cardPadding: Float) {
        // Column headings for the list. Description takes the remaining width through weight(1f)
        // with a 150dp minimum, while the asset and serial columns only have minimum widths of
        // 80dp and 120dp.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 4.dp, end = 4.dp)
        ) {
            Row(Modifier.fillMaxWidth()) {
                Icon(
                    Icons.Filled.List,
                    "Scan Desk Number",
                    Modifier.size(24.dp),
                    tint = MaterialTheme.colors.primary
                )
                Text(
                    "Description",
                    Modifier
                        .padding(start = cardPadding.dp)
                        .widthIn(min = 150.dp)
                        .weight(1f),
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.None,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
                Text(
                    "Asset Nr.",
                    Modifier
                        .padding(start = cardPadding.dp)
                        .widthIn(min = 80.dp),
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.None,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
                Text(
                    "Serial Nr.",
                    Modifier
                        .padding(start = cardPadding.dp)
                        .widthIn(min = 120.dp),
                    color = MaterialTheme.colors.primary,
                    textDecoration = TextDecoration.None,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            }
        }
    }

    /**
     * The opt-in is needed for the clickable Card overload that takes onClick.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun showLocationCard(
        cardPadding: Float, locationVerified: Boolean,
        floorValue: String,
        deskValue: String,
        buildingValue: String
    ) {
        // The pin icon is grey once the location is verified and uses the primary color while it
        // is pending.
        var iconTint = MaterialTheme.colors.primary
        if (locationVerified) {
            iconTint = Color.LightGray
        }
        Card(
            onClick = {
                // Until the location is verified, tapping the card asks for confirmation
                if (!locationVerified) {
                    viewModel.setShowConfirmDialog(true)
                }
            },
            modifier = Modifier
                .widthIn(min = 150.dp)
                .padding(start = 8.dp, top = 16.dp, end = 8.dp),
            shape = RoundedCornerShape(4.dp),
            backgroundColor = Color(0xFFE6F2FF),
            elevation = 1.dp
        ) {
            Row(Modifier.padding(4.dp), horizontalArrangement = Arrangement.Center) {
                Icon(Icons.Filled.Room, "Location", Modifier.size(24.dp), tint = iconTint)
                // Shows the location as building-floor-desk; for example, building A, floor 2 and
                // desk 15 gives "A-2-15".
                Text(
                    "$buildingValue-$floorValue-$deskValue",
                    Modifier
                        .padding(start = cardPadding.dp)
                        .widthIn(min = 100.dp)
                )
                if (!locationVerified) {
                    Text(" pending verification.")
                }
            }
        }
        // Composed as part of the card, so the dialog appears whenever showConfirmDialog becomes
        // true.
        showLocationDialog()
    }

    /**
     * The flag chooses the lookup column and the message wording: "asset_Number" or
     * "serial_Number". An empty value only shows a Snackbar. A found asset is marked in
     * assetsOnDesk, and new or moved assets are saved. An unknown value opens ScanAssetActivity so
     * the asset can be created.
     */
    fun verifyValue(flag: String?, ValueToVerify: String) {
        var msg = "Please enter "

        // getTrimmedLength ignores leading and trailing whitespace, so an input of only spaces is
        // treated as empty. For an asset number the Snackbar then reads "Please enter an asset
        // number, without this we can not verify the asset!".
        if (TextUtils.getTrimmedLength(ValueToVerify) == 0) {
            if (flag == "asset_Number") {
                msg += "an asset number"
            } else if (flag == "serial_Number") {
                msg += "a serial number"
            }
            msg += ", without this we can not verify the asset!"
            Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
                .show()
        } else {
            val model = viewModel
            var rsAsset: Asset? = Asset()
            if (flag == "asset_Number") {
                // A fresh repository is built for each lookup from the view model's database and
                // scope, and its result is used right away on this thread.
                rsAsset = AssetRepository(model.db, model.viewModelScope).getAssetWithAssetNumber(ValueToVerify)
            } else if (flag == "serial_Number") {
                rsAsset = AssetRepository(model.db, model.viewModelScope).getAssetWithSerialNumber(ValueToVerify)
            }
            if (rsAsset == null) {
                // Unknown assets are handed over so that their details can be added
                Toast.makeText(
                    this,
                    "Asset was not found please add all Details!",
                    Toast.LENGTH_LONG
                )
                    .show()
                val send = Intent(this, ScanAssetActivity::class.java)
                // The flag is reused as the extra key, so ScanAssetActivity receives the entered
                // value under "asset_Number" or "serial_Number".
                send.putExtra(flag, ValueToVerify)
                startActivity(send)
            } else {
                // An asset found on another desk joins this desk's list, so that it is moved here.
                if (model.assetsOnDesk.value.none { it.id == rsAsset.id }) {
                    // A new list is assigned instead of changing the old one. The state flow only
                    // emits when the value differs, and this gives its collectors a different
                    // list.
                    model.assetsOnDesk.value = model.assetsOnDesk.value + rsAsset
                }
                // The loop snapshots each asset before any change, so saveAssetChange gets the
                // values before and after the edit. Only the entry with the matching id is edited.
                model.assetsOnDesk.value.forEach { currentAsset ->
                    val originalAsset = Asset(
                        currentAsset.id,
                        currentAsset.building,
                        currentAsset.floor,
                        currentAsset.desk,
                        currentAsset.assetNumber,
                        currentAsset.serialNumber,
                        currentAsset.description,
                        currentAsset.dateVerified
                    )
                    // isVerified and status are set on the object inside the list. The flow is not
                    // re-assigned here, so the screen relies on updateVerifiedState and other
                    // state changes to refresh.
                    if (currentAsset.id == rsAsset.id) {
                        currentAsset.isVerified = true
                        currentAsset.status = true
                        // A new asset only gets a verification timestamp and is saved. An existing
                        // asset is moved and saved only in desk mode; otherwise it is flagged in
                        // memory and not saved here.
                        if (currentAsset.isNew) {
                            // The timestamp uses the pattern yyyy-MM-dd HH:mm:ss in the device's
                            // default locale.
                            currentAsset.addTimestamp(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).format(Date())
                            )
                            model.saveAssetChange(originalAsset, currentAsset)
                        } else if (model.isDeskMode) {
                            // The asset is moved onto the current desk
                            currentAsset.desk = model.deskNumber
                            // The target building and floor come from the currently selected
                            // values, and the desk from model.deskNumber.
                            currentAsset.building = model.selectedBuilding.value
                            currentAsset.floor = model.selectedFloor.value
                            // After the move the asset is flagged as new, so a later verification
                            // of it takes the timestamp-only branch.
                            currentAsset.isNew = true
                            currentAsset.addTimestamp(
                                SimpleDateFormat(
                                    "yyyy-MM-dd HH:mm:ss",
                                    Locale.getDefault()
                                ).format(Date())
                            )
                            model.saveAssetChange(originalAsset, currentAsset)
                        }

                    }
                }

                // Runs once, after all in-place changes to the list are done.
                model.updateVerifiedState()
            }
        }

    }

    fun verifyCurrentAsset() {
        verifyValue("asset_Number", viewModel.assetNumber.value)
        // The field is cleared even when verification only showed the empty-value Snackbar, so the
        // next scan always starts from an empty asset number.
        viewModel.setAssetNumber("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before anything below can show a Snackbar on binding.root.
        binding = ActivityVerifyAssetStep2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // This collector is started before any other setup. A true value from allAssetsVerified
        // opens step 3 and finishes this activity.
        lifecycleScope.launch {
            // lifecycleScope runs on the main dispatcher with immediate dispatch, so the collector
            // subscribes here, before the verification later in onCreate can change the flag. It
            // is cancelled when the activity is destroyed.
            viewModel.allAssetsVerified.collect {
                if (it) {
                    startActivity(
                        Intent(this@VerifyAssetStep2Activity, VerifyAssetStep3Activity::class.java)
                    )
                    // Finishing after starting step 3 removes step 2 from the back stack.
                    finish()
                }
            }
        }

        val databases = AssetsDatabases.getDatabase(this)
        if (databases != null) {
            // The database must be set on the view model before any lookup below, because every
            // repository and load call reads viewModel.db.
            viewModel.db = databases
        } else {
            Snackbar.make(
                binding.root, "The application can not open the database. Please report this !",
                Snackbar.LENGTH_INDEFINITE
            ).show()
            finish()
        }

        // With no stored user the name falls back to "USER", and the company id falls back to an
        // empty string.
        val sp = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        viewModel.currentUser = sp.getString("User", "USER").toString()
        viewModel.idCompany = sp.getString("CompanyID", "").toString()
        val verifyAssetIntent = this.intent

        // Missing extras become empty strings, and the checks below test only for emptiness.
        val scannedAssetNumber = verifyAssetIntent.getStringExtra("asset_Number") ?: ""
        val scannedDesk = verifyAssetIntent.getStringExtra("desk") ?: ""
        val scannedFloor = verifyAssetIntent.getStringExtra("floor") ?: ""
        val scannedBuilding = verifyAssetIntent.getStringExtra("building") ?: ""

        // An asset number takes precedence: when both an asset number and a desk are passed, the
        // desk extras are ignored and asset mode is used.
        if (scannedAssetNumber.length != 0) {
            // Find the Asset
            viewModel.scannedAssetNumber = scannedAssetNumber
        } else if (scannedDesk.isNotEmpty()) {
            viewModel.scannedDesk = scannedDesk
            viewModel.scannedFloor = scannedFloor
            viewModel.scannedBuilding = scannedBuilding
            viewModel.setBuilding(viewModel.scannedBuilding)
        } else {
            Toast.makeText(this, "An empty asset ID was passed !", Toast.LENGTH_LONG).show()
            finish()
        }
        Log.d("APPLOG", "Retrieving all buildings:")

        // Buildings load asynchronously in the view model's scope; onCreate continues without
        // waiting for the list.
        viewModel.viewModelScope.launch {
            viewModel.loadBuildings()
        }

        if (viewModel.scannedAssetNumber.isNotEmpty()) {
            // Find the Asset
            viewModel.selectedAsset = viewModel.getAsset(viewModel.scannedAssetNumber)
            // The scanned asset's own location becomes the selected building, floor and desk,
            // converted with toString.
            viewModel.assetDesk = viewModel.selectedAsset!!.desk.toString()
            viewModel.assetBuilding = viewModel.selectedAsset!!.building.toString()
            viewModel.assetFloor = viewModel.selectedAsset!!.floor.toString()
            viewModel.setBuilding(viewModel.assetBuilding)
            viewModel.setFloor(viewModel.assetFloor)
            viewModel.setDesk(viewModel.assetDesk)
            val selectedAsset = viewModel.selectedAsset!!
            // In asset mode the desk list is loaded by building and desk only; the floor is not
            // passed.
            viewModel.assetsOnDesk.value = viewModel.getAssetsOnDesk(
                selectedAsset.building.toString(),
                selectedAsset.desk.toString()
            )
            viewModel.isAssetMode = true
        }

        if (viewModel.scannedDesk.isNotEmpty()) {
            // In desk mode all three location parts come from the intent, the desk's assets are
            // loaded, and asset mode is switched off before the location is confirmed.
            viewModel.loadDeskAssets(viewModel.scannedBuilding, viewModel.scannedFloor, viewModel.scannedDesk)
            viewModel.setBuilding(viewModel.scannedBuilding)
            viewModel.setFloor(viewModel.scannedFloor)
            viewModel.setDesk(viewModel.scannedDesk)
            viewModel.isDeskMode = true
            viewModel.isAssetMode = false
            viewModel.confirmLocation()
        }

        if (viewModel.scannedAssetNumber.isNotEmpty()) {
            // Runs after the desk list is filled, so verifyValue can find the scanned asset inside
            // assetsOnDesk and mark it verified on entry.
            viewModel.setAssetNumber(viewModel.selectedAsset!!.assetNumber.toString())
            verifyCurrentAsset()
        }

        if (viewModel.scannedDesk.isNotEmpty()) {
            viewModel.confirmLocation()
        }

        // Set UI Composable
        binding.composeViewVerifyAssets.setContent {
            val serialNumber by viewModel.serialNumber.collectAsState()
            val assetNumber by viewModel.assetNumber.collectAsState()
            val selectedBuilding by viewModel.selectedBuilding.collectAsState()
            val buildings by viewModel.buildingList.collectAsState()
            val desks by viewModel.deskList.collectAsState()
            val floors by viewModel.floorList.collectAsState()
            val selectedFloor by viewModel.selectedFloor.collectAsState()
            val selectedDesk by viewModel.selectedDesk.collectAsState()
            val assetsOnDesk by viewModel.assetsOnDesk.collectAsState()
            val isVerified by viewModel.isVerified.collectAsState()
            // The theme follows the system dark mode setting.
            AppTheme(isSystemInDarkTheme()) {
                Column {
                    Step2Header(
                        selectedBuilding,
                        buildings,
                        selectedFloor,
                        floors,
                        selectedDesk,
                        desks,
                        assetNumber,
                        serialNumber,
                        isVerified
                    )
                    // isVerified is passed as locationVerified, so the location card stops asking
                    // for confirmation once the location is verified.
                    showAssetContent(assetsOnDesk, isVerified, selectedFloor, selectedDesk, selectedBuilding)
                }
            }
        }
    }
}
