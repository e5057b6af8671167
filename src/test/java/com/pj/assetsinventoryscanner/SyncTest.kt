/*
 * Exercises the sync that MainActivity starts from Firestore into Room. The tests write documents
 * for company c1 with updatedAt and a deleted flag, build the main screen, and check Room's
 * contents, the per-collection watermarks in the preferences and the Devices document. The
 * listeners keep running while the screen lives, so later writes must reach Room without a
 * restart; tearDown pauses, stops and destroys the screen before resetting. Other tests cover a
 * stored watermark limiting what is loaded, purging deleted documents older than every device's
 * watermark, removing two listeners, and a role upgrade on the Users document.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.database.Asset
import app.database.Building
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.TestSupport.context
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import com.pj.assetsinventoryscanner.TestSupport.signIn
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J4: Firestore to Room sync as the main screen starts it, its watermarks, the purge and role changes. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val prefs get() = context.getSharedPreferences("Assets_Inventory_Scanner", 0)
    /**
     * This is a getter because startAfresh forgets the database instance, so each test must fetch
     * its own.
     */
    private val db get() = AssetsDatabases.getDatabase(context)

    /**
     * The controller is kept so that tearDown can close the screen the test started.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Before fun setUp() {
        TestSupport.startAfresh()
    }
    @After fun tearDown() {
        screen?.pause()?.stop()?.destroy()
        TestSupport.startAfresh()
    }

    /** A document of company c1 as the app's screens write it. */
    private fun doc(collection: String, id: String, updatedAt: Long, vararg fields: Pair<String, Any?>) =
        put(collection, id, mapOf("idCompany" to "c1", "updatedAt" to updatedAt, "deleted" to "No") + fields)

    /**
     * The Users document's role decides whether the sync runs; the role-change test rewrites it
     * while the screen is open.
     */
    private fun user(role: String) = put("Users", "u1", mapOf("id" to "u1", "PID" to "u1", "idCompany" to "c1", "role" to role))

    private fun startMain(): MainActivity {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return screen!!.get()
    }

    /** What Room holds, by name: buildings, descriptions, desks, model types, asset numbers. */
    private fun room() = runBlocking {
        // Five lists in a fixed order. Only the asset numbers are sorted, so they can be compared
        // whatever order Room returns them in.
        listOf(db.getBuildingDao().getAllBuildingNames(), db.getDescriptionDao().getAllDescriptions(),
            db.getDeskLocationDao().getAll().map { it.desk }, db.getModelTypeDao().getAllModelTypes().map { it.modelTypeText },
            db.getAssetDao().getAllAssets().map { it.assetNumber }.sortedBy { it })
    }


    /** Opens the main screen's drawer and tells whether it lists this item. */
    private fun drawerLists(main: MainActivity, item: String): Boolean {
        // The node labelled Menu carries no click action itself. Its parent does, and invoking
        // that action opens the drawer.
        TestSupport.composeNode(main, "Menu")!!.parent!!.config[SemanticsActions.OnClick].action!!.invoke()
        return TestSupport.composeNode(main, item) != null
    }

    /**
     * The default of -1 tells a missing watermark apart from a stored zero.
     */
    private fun watermarks() = listOf("building", "description", "asset").map { prefs.getLong("${it}_maxupdatedat", -1) }

    @Test fun startFillsRoomAndRoomFollowsChangesWhileTheMainScreenRuns() {
        signIn(role = "user")
        user("user")
        doc("Building", "b1", 100, "building" to "HQ")
        // This document belongs to company c2, so it must never reach Room; only HQ is expected.
        put("Building", "bx", mapOf("building" to "Elsewhere", "idCompany" to "c2", "updatedAt" to 100L))
        doc("Description", "d1", 100, "description" to "Laptop", "modelTypeText" to "Notebook")
        doc("DeskLocation", "k1", 100, "desk" to "D1", "building" to "HQ", "floor" to "1", "deskLocation" to "L1")
        doc("ModelType", "m1", 100, "modelTypeText" to "Notebook")
        doc("Asset", "a1", 100, "asset_Number" to "100", "building" to "HQ", "floor" to "1", "desk" to "D1")
        val main = startMain()
        assertEquals(listOf(listOf("HQ"), listOf("Laptop"), listOf("D1"), listOf("Notebook"), listOf("100")), room())
        // Each watermark is the highest updatedAt that collection loaded, here 100 for all three.
        assertEquals(listOf(100L, 100L, 100L), watermarks())

        doc("Building", "b1", 200, "building" to "Head Office")
        // An asset on a MISSING- desk counts in both Assets (2) and Missing Assets (1).
        doc("Asset", "a2", 210, "asset_Number" to "101", "building" to "HQ", "floor" to "1", "desk" to "MISSING-D1")
        // The deleted description leaves Room, so Descriptions shows 0. Its updatedAt of 220 still
        // advances the description watermark.
        doc("Description", "d1", 220, "description" to "Laptop", "deletedAt" to 220L, "deleted" to "Yes")
        assertEquals(listOf(listOf("Head Office"), listOf(), listOf("D1"), listOf("Notebook"), listOf("100", "101")), room())
        assertEquals(listOf("Buildings (1)", "Descriptions (0)", "Assets (2)", "Missing Assets (1)"),
            with(main.binding) { listOf(buildingsCount, descriptionsCount, assetsCount, missingAssetsCount).map { it.text.toString() } })
        // The watermarks are building 200, description 220 and asset 210, each the newest change
        // seen in its own collection.
        assertEquals(listOf(200L, 220L, 210L), watermarks())
    }

    /**
     * No building watermark is stored, so the stale "Gone" building is replaced by HQ. The asset
     * watermark of 150 skips a1 at 100 and loads a2 at 200. a3, deleted at 200, leaves Room, and
     * a0 stays untouched, giving "102" and "99" sorted as strings.
     */
    @Test fun aZeroWatermarkReloadsAllOthersLoadOnlyNewerAndDeletedDocumentsLeaveRoom() {
        signIn(role = "user")
        user("user")
        runBlocking {
            db.getBuildingDao().insertBuilding(Building("old", "Gone", null, null, null, null))
            db.getAssetDao().insertAsset(Asset("a0", "HQ", "1", "D1", "99", "S99", "Laptop", ""))
            db.getAssetDao().insertAsset(Asset("a3", "HQ", "1", "D1", "103", "S103", "Laptop", ""))
        }
        prefs.edit().putLong("asset_maxupdatedat", 150).commit()
        doc("Building", "b1", 100, "building" to "HQ")
        doc("Asset", "a1", 100, "asset_Number" to "101")
        doc("Asset", "a2", 200, "asset_Number" to "102")
        doc("Asset", "a3", 200, "asset_Number" to "103", "deletedAt" to 200L, "deleted" to "Yes")
        startMain()
        val (buildings, _, _, _, assets) = room()
        assertEquals(listOf("HQ"), buildings)
        assertEquals(listOf("102", "99"), assets)
        assertEquals(200L, prefs.getLong("asset_maxupdatedat", 0))
    }

    /**
     * This device stores 300 for each collection, and the other device has 500. The purge line is
     * therefore the lower value, 300: the documents deleted at 250 go and those deleted at 400
     * stay. The 500s written to Devices/u1 beforehand are overwritten with this device's 300s and
     * its userID.
     */
    @Test fun theDevicesWatermarksAreStoredAndRecordsDeletedBeforeAllOfThemArePurged() {
        signIn(role = "user")
        user("user")
        prefs.edit().putLong("building_maxupdatedat", 300).putLong("description_maxupdatedat", 300)
            .putLong("asset_maxupdatedat", 300).commit()
        val other = mapOf("idCompany" to "c1", "asset_maxupdatedat" to 500L, "building_maxupdatedat" to 500L, "description_maxupdatedat" to 500L)
        put("Devices", "other", other)
        put("Devices", "u1", other)
        for (collection in listOf("Building", "Description", "Asset")) {
            doc(collection, "old", 250, "deletedAt" to 250L, "deleted" to "Yes")
            doc(collection, "recent", 400, "deletedAt" to 400L, "deleted" to "Yes")
        }
        startMain()
        val device = docs("Devices")["u1"]!!
        assertEquals(listOf(300L, 300L, 300L, "u1"),
            listOf(device["building_maxupdatedat"], device["description_maxupdatedat"], device["asset_maxupdatedat"], device["userID"]))
        for (collection in listOf("Building", "Description", "Asset")) assertEquals(collection, setOf("recent"), docs(collection).keys)
    }

    /**
     * The desk listener is removed before any DeskLocation is written, so no desk arrives. m1
     * arrives while the model-type listener still runs, but m2, written after its removal, does
     * not.
     */
    @Test fun theDeskLocationAndModelTypeListenersCanEachBeRemoved() {
        signIn(role = "user")
        user("user")
        val sync = startMain().mainActivityViewModel
        sync.deskListener!!.remove()
        doc("DeskLocation", "k1", 100, "desk" to "D1", "building" to "HQ", "floor" to "1", "deskLocation" to "L1")
        doc("ModelType", "m1", 100, "modelTypeText" to "Notebook")
        sync.modelTypeListener!!.remove()
        doc("ModelType", "m2", 110, "modelTypeText" to "Tablet")
        // Entries 2 and 3 of room() are the desks and the model types.
        assertEquals(listOf(listOf(), listOf("Notebook")), room().subList(2, 4))
    }

    /**
     * As newuser, no sync runs and the drawer lacks Edit Users. Rewriting the Users role to
     * companyadmin while the screen runs must start the sync, update the stored Role and add the
     * admin item.
     */
    @Test fun aRoleGrantedWhileTheMainScreenRunsStartsTheSyncAndShowsTheAdminItems() {
        signIn(role = "newuser")
        user("newuser")
        doc("Building", "b1", 100, "building" to "HQ")
        val main = startMain()
        assertEquals(listOf<String>(), room()[0])
        assertFalse(drawerLists(main, "Edit Users"))

        user("companyadmin")
        assertEquals(listOf("HQ"), room()[0])
        assertEquals("companyadmin", prefs.getString("Role", null))
        assertTrue(drawerLists(main, "Edit Users"))
    }
}
