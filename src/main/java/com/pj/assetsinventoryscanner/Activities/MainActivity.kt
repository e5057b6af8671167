/*
 * Hosts the main screen in Compose: a Scaffold with a top bar, a drawer and a bottom bar surrounds
 * the view-based MainBinding layout, which is embedded through AndroidView instead of
 * setContentView. onCreate first fills the UserSyncViewModel from preferences and the local
 * database, wires the counter clicks, and launches one coroutine per flow or observer. It then
 * registers a Firestore snapshot listener on the user's document and keeps it in roleListener
 * until onDestroy removes it. The companion holds static handlers called back from shared listener
 * classes; most of them log, and logout clears the stored identity.
 */
package com.pj.assetsinventoryscanner.Activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.database.DBOperations
import app.listeners.DialogClickListener
import app.listeners.DismissClickListener
import app.listeners.MainActivityFailureListener
import app.listeners.QuerySuccessListener
import app.listeners.UserRoleListener
import app.listeners.UserSyncViewModel
import app.ui.binding.MainBinding
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.pj.assetsinventoryscanner.Activities.ui.theme.ExportBulkAssetModificationsActivity
import com.pj.assetsinventoryscanner.R
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.launch

/**
 * The main screen: the counters of the company's data, a drawer and a bottom bar to every screen,
 * and the company administrator's user buttons. It starts the Firestore to Room sync once the
 * user's role has been read.
 */
class MainActivity : AppCompatActivity() {
    lateinit var binding: MainBinding
    val mainActivityViewModel: UserSyncViewModel by viewModels()
    private var totalBuildings = 0
    private var roleListener: ListenerRegistration? = null
    /**
     * Compose state, so writing it in SetRoleinSharedPreferences recomposes the drawer. It starts
     * empty on each creation, which hides the admin item until a role is stored again.
     */
    private val storedRole = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainBinding.inflate(layoutInflater)
        // The platform action bar is hidden because the Compose TopAppBar takes its place.
        supportActionBar?.hide()
        val sp = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        with(mainActivityViewModel) {
            db = AssetsDatabases.getDatabase(this@MainActivity)
            // DBOperations runs its work in the view model's scope, so that work survives rotation
            // and stops when the view model is cleared.
            dbOperations = DBOperations(db, viewModelScope)
            idCompany = sp.getString("CompanyID", "").toString()
            userId = sp.getString("User", "").toString()
            // dbOperations keeps its own copy of the user id, so a later change to userId does not
            // reach it.
            dbOperations.currentUser = userId
            // ANDROID_ID can come back null, and the user id then stands in as the device id.
            androidDeviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: userId
            // The watermarks of the last sync; 0 means a full load. A view model kept across a
            // configuration change keeps its own.
            if (maxAtBuilding == 0L) maxAtBuilding = sp.getLong("building_maxupdatedat", 0)
            if (maxAtDescription == 0L) maxAtDescription = sp.getLong("description_maxupdatedat", 0)
            if (maxAtAsset == 0L) maxAtAsset = sp.getLong("asset_maxupdatedat", 0)
        }
        // Each counter opens its own screen; newUser and editUsers below both open the same user
        // list.
        binding.buildingsCount.setOnClickListener { StartBuildingAction(this).openBuilding() }
        binding.descriptionsCount.setOnClickListener { OpenDescriptionAction(this)() }
        binding.assetsCount.setOnClickListener { StartListAssetsActivity() }
        binding.missingAssetsCount.setOnClickListener { OpenMissingAssetsAction(this)() }
        binding.editUsers.setOnClickListener { StartEditNewUsersAction(this).openEditNewUsers() }
        binding.newUser.setOnClickListener { StartEditNewUsersAction(this).openEditNewUsers() }

        // One coroutine per observer: a collect suspends until its flow ends, so collectors
        // sharing one coroutine would block the ones after them. All of them belong to
        // lifecycleScope and are cancelled on destroy.
        lifecycleScope.launch { EventUserRoleLoadedCoroutine(this@MainActivity)() }
        lifecycleScope.launch { BuildingsLoadedObserver(this@MainActivity)() }
        lifecycleScope.launch { DescriptionsLoadedObserver(this@MainActivity)() }
        lifecycleScope.launch { mainActivityViewModel.assetsLoaded.collect(LoadUserDataCollector(this@MainActivity)) }
        lifecycleScope.launch { AssetDataLoadingObserver(this@MainActivity)() }
        lifecycleScope.launch { BuildingDataLoadingObserver(this@MainActivity)() }
        lifecycleScope.launch { DescriptionDataLoadingObserver(this@MainActivity)() }
        lifecycleScope.launch {
            mainActivityViewModel.dbOperations.countState.collect(BuildingsCountCollector(this@MainActivity))
        }
        lifecycleScope.launch { mainActivityViewModel.assetCount.collect(AssetsCountCollector(this@MainActivity)) }
        lifecycleScope.launch { EventTotalDescriptionsCoroutine(this@MainActivity)() }
        lifecycleScope.launch { EventTotalMissingAssetsCoroutine(this@MainActivity)() }
        lifecycleScope.launch {
            mainActivityViewModel.fireBaseAdapter.usersState.collect(EditUsersVisibilityCollector(this@MainActivity))
        }
        lifecycleScope.launch {
            mainActivityViewModel.fireBaseAdapter.newUsersState.collect(NewUserVisibilityCollector(this@MainActivity))
        }
        // The user's role in Users; its first value starts the listeners of the sync.
        roleListener = mainActivityViewModel.getFirestore().collection("Users").document(mainActivityViewModel.userId)
            .addSnapshotListener(UserRoleListener(mainActivityViewModel))

        setContent {
            MaterialTheme {
                val scaffoldState = rememberScaffoldState()
                // drawerState.open() is a suspend call, so the menu button launches it in a scope
                // tied to this composition.
                val scope = rememberCoroutineScope()
                Scaffold(
                    scaffoldState = scaffoldState,
                    topBar = {
                        TopAppBar(
                            title = { Text(stringResource(R.string.app_name)) },
                            navigationIcon = {
                                IconButton(onClick = { scope.launch { scaffoldState.drawerState.open() } }) {
                                    Icon(Icons.Filled.Menu, contentDescription = "Menu")
                                }
                            }
                        )
                    },
                    drawerContent = { DrawerContent(this@MainActivity)(this) },
                    bottomBar = { BottomBarContent(this@MainActivity)() },
                    content = { MainBodyContent(this@MainActivity)(it) }
                )
            }
        }
    }

    override fun onDestroy() {
        // Each onCreate registers a fresh listener, so removing the old one here keeps only one
        // active after a rotation.
        roleListener?.remove()
        super.onDestroy()
    }

    @Composable
    fun BottomBar() {
        BottomNavigation {
            // BottomNavigationContent receives the bar's RowScope so that its items are laid out
            // inside the bar.
            BottomNavigationContent(this@MainActivity)(this)
        }
    }

    @Composable
    private fun DrawerItem(text: String, onClick: () -> Unit) {
        // The Box fills the drawer's width, so a tap anywhere on the row counts, not only on the
        // text.
        Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
            TextContent(text)()
        }
    }

    @Composable
    fun ShowDrawerContent() {
        val scope = rememberCoroutineScope()
        // The role as last stored (SetRoleinSharedPreferences), for the company administrator's items.
        val isAdmin = storedRole.value == "companyadmin"
        // Scrolls: on a small screen the items are taller than the drawer.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            DrawerItem("Buildings", MainStartBuildingAction(this@MainActivity))
            DrawerItem("Descriptions", OnDescriptionClick(this@MainActivity))
            DrawerItem("Desk Locations", OnDeskLocationClick(this@MainActivity))
            DrawerItem("Model Types") { StartModelTypeActivity() }
            DrawerItem("Missing Assets", OpenMissingAssetsAction(this@MainActivity))
            DrawerItem("Statistics", OpenStatisticsAction(this@MainActivity))
            DrawerItem("Asset Modifications") { ShowModificationsAction(this@MainActivity).openModifications() }
            DrawerItem("Building Modifications") { StartShowAllBuildingModificationsActivity() }
            DrawerItem("Export Modifications") { StartExportBulkAssetModificationsActivity() }
            DrawerItem("Settings") { StartSettingsActivity() }
            if (isAdmin) {
                DrawerItem("Edit Users") { StartEditNewUsersAction(this@MainActivity).openEditNewUsers() }
            }
            DrawerItem("Refresh", RefreshMainViewModel(this@MainActivity))
            // The About action receives the drawer's coroutine scope along with the activity.
            DrawerItem("About") { AboutDrawerAction(scope, this@MainActivity).openAbout() }
            DrawerItem("Logout") { confirmLogout() }
        }
    }

    @Composable
    fun ShowBodyContent(padding: Dp) {
        // factory hands over the root already inflated in onCreate, so the click listeners set
        // there stay in effect; only the bottom edge is padded, by the given amount.
        AndroidView(factory = { binding.root }, modifier = Modifier.fillMaxSize().padding(bottom = padding))
    }

    private fun confirmLogout() {
        // YES goes to DialogClickListener with mode 1, and NO goes to the shared dismissMain
        // listener; nothing is cleared before a choice is made.
        AlertDialog.Builder(this)
            .setMessage("Do you want to log out?")
            .setPositiveButton("YES", DialogClickListener(this, 1))
            .setNegativeButton("NO", DismissClickListener.dismissMain)
            .show()
    }

    fun setTotalBuildings(total: Int) {
        totalBuildings = total
    }

    fun SetSharedPreferencesLong(key: String, value: Long) {
        // apply writes to disk in the background, while reads through SharedPreferences see the
        // new value at once.
        getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    fun SetRoleinSharedPreferences(role: String) {
        // Stores the role for later launches and also updates storedRole, so the drawer recomputes
        // isAdmin right away.
        getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE).edit().putString("Role", role).apply()
        storedRole.value = role
    }

    // Asks Firestore for the company's buildings; onBuildingsRetrieved warns when there is none.
    fun VerifyIFAtLeastOneBuildingHasBeenDefined() {
        // deleted is compared as a string, so only documents whose deleted field is exactly No
        // count. A fresh list is passed on each call, so results from earlier calls do not pile
        // up.
        mainActivityViewModel.getFirestore().collection("Building")
            .whereEqualTo("idCompany", mainActivityViewModel.idCompany)
            .whereEqualTo("deleted", "No")
            .get()
            .addOnSuccessListener(QuerySuccessListener(ArrayList<String>(), this, 1))
            .addOnFailureListener(MainActivityFailureListener(this, 0))
    }

    // The stock location (Settings screen) is needed to move assets to stock.
    fun VerifyIfUserPreferencesAreCorrectlyConfigured() {
        val sp = getSharedPreferences("Assets_Inventory_Scanner", MODE_PRIVATE)
        // A missing key also reads as NOT DEFINED, the same marker ListAssetsActivity checks, so
        // one unset part of the location is enough for the warning, and its action opens Settings.
        if (listOf("StockBuilding", "StockFloor", "StockDesk").any { sp.getString(it, "NOT DEFINED") == "NOT DEFINED" }) {
            Snackbar.make(binding.root, "The stock location is not defined yet. Please define it in Settings.", Snackbar.LENGTH_LONG)
                .setAction("Settings") { StartSettingsActivity() }
                .show()
        }
    }

    /**
     * Each Start method launches one screen with an explicit intent and no extras, and leaves this
     * activity on the back stack.
     */
    fun StartScanAssetActivity() = startActivity(Intent(this, ScanAssetActivity::class.java))

    fun StartListAssetsActivity() = startActivity(Intent(this, ListAssetsActivity::class.java))

    fun StartVerifyAssetActivity() = startActivity(Intent(this, VerifyAssetActivity::class.java))

    fun StartBuildingActivity() = startActivity(Intent(this, BuildingsActivity::class.java))

    fun StartDescriptionActivity() = startActivity(Intent(this, DescriptionsActivity::class.java))

    fun StartDeskLocationActivity() = startActivity(Intent(this, DeskLocationActivity::class.java))

    fun StartModelTypeActivity() = startActivity(Intent(this, ModelTypeActivity::class.java))

    fun StartMissingAssetsActivity() = startActivity(Intent(this, MissingAssetsActivity::class.java))

    fun StartStatisticsActivity() = startActivity(Intent(this, Statistics::class.java))

    fun StartShowAllAssetModificationsActivity() =
        startActivity(Intent(this, ShowAllAssetModifications::class.java))

    fun StartShowAllBuildingModificationsActivity() =
        startActivity(Intent(this, ShowAllBuildingModificationsActivity::class.java))

    /**
     * This class resolves to the one imported from the ui.theme package.
     */
    fun StartExportBulkAssetModificationsActivity() =
        startActivity(Intent(this, ExportBulkAssetModificationsActivity::class.java))

    fun StartSettingsActivity() = startActivity(Intent(this, SettingsActivity::class.java))

    fun StartEditNewUsersActivity() = startActivity(Intent(this, EditUsersActivity::class.java))

    fun StartAboutActivity() = startActivity(Intent(this, AboutActivity::class.java))

    // Called by the app's merged Firestore and dialog listeners.
    companion object {
        @JvmStatic
        fun onBuildingsRetrieved(buildings: ArrayList<Any?>, activity: MainActivity, result: QuerySnapshot) {
            // getString returns null when a document has no building field, and that null is still
            // added, so the count equals the number of matching documents. Example: two documents,
            // one without a building field, give size 2 and no warning.
            for (document in result) buildings.add(document.getString("building"))
            Log.d("APPLOG", "Buildings defined in Firestore: ${buildings.size}")
            if (buildings.isEmpty()) {
                Snackbar.make(
                    activity.binding.root,
                    "No building has been defined yet. Please define at least one building.",
                    Snackbar.LENGTH_LONG
                ).show()
            }
        }

        @JvmStatic
        fun onQuerySnapshotLoaded(list: ArrayList<Any?>, activity: MainActivity, result: QuerySnapshot) {
            // Appends document ids without clearing, so a second call on the same list repeats
            // them; the log shows the snapshot's size, not the list's.
            for (document in result) list.add(document.id)
            Log.d("APPLOG", "Loaded ${result.size()} documents")
        }

        @JvmStatic
        fun onQuerySnapshotReloaded(list: ArrayList<Any?>, activity: MainActivity, result: QuerySnapshot) {
            // Clearing first makes the list match the latest snapshot: a list of 5 ids reloaded
            // with 3 documents ends up with just those 3.
            list.clear()
            onQuerySnapshotLoaded(list, activity, result)
        }

        @JvmStatic
        fun handleQueryResult(list: ArrayList<Any?>, activity: MainActivity, result: QuerySnapshot) {
            // Behaves like onQuerySnapshotLoaded and appends without clearing.
            onQuerySnapshotLoaded(list, activity, result)
        }

        @JvmStatic
        fun onTaskFailure(activity: MainActivity, e: Exception) {
            // This handler and the failure handlers below only log the exception under APPLOG;
            // they do not touch the activity.
            Log.w("APPLOG", "Error getting buildings", e)
        }

        @JvmStatic
        fun onRequestFailure(activity: MainActivity, e: Exception) {
            Log.w("APPLOG", "Firestore request failed", e)
        }

        @JvmStatic
        fun handleFailure(activity: MainActivity, e: Exception) {
            Log.w("APPLOG", "Firestore task failed", e)
        }

        @JvmStatic
        fun onDeleteFailure(activity: MainActivity, e: Exception) {
            Log.w("APPLOG", "Error deleting document", e)
        }

        @JvmStatic
        fun onDeleteComplete(activity: MainActivity, task: Task<*>) {
            // isSuccessful is false for a failed or cancelled task, and only that flag is logged.
            Log.d("APPLOG", "Delete completed, successful: ${task.isSuccessful}")
        }

        @JvmStatic
        fun onTaskComplete(activity: MainActivity, task: Task<*>) {
            Log.d("APPLOG", "Task completed, successful: ${task.isSuccessful}")
        }

        @JvmStatic
        fun onUpdateComplete(task: Task<*>) {
            Log.d("APPLOG", "Update completed, successful: ${task.isSuccessful}")
        }

        // YES in the logout dialog: forgets the signed-in user and goes back to the sign-in.
        @JvmStatic
        fun logout(activity: MainActivity, dialog: DialogInterface, which: Int) {
            // Only User, CompanyID and Role are removed; the stock location and the sync
            // watermarks stay in the preferences.
            dialog.dismiss()
            activity.getSharedPreferences("Assets_Inventory_Scanner", Context.MODE_PRIVATE).edit()
                .remove("User").remove("CompanyID").remove("Role").apply()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // finish removes the main screen, so Back from the sign-in screen does not return to
            // it.
            activity.finish()
        }

        @JvmStatic
        fun onDialogCancel(dialog: DialogInterface, which: Int) {
            // Closes the dialog with no other effect.
            dialog.dismiss()
        }
    }
}
