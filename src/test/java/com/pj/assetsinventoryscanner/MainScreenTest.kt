/*
 * Robolectric tests of the main screen. Each test seeds a signed-in user of company c1, two
 * buildings, a description and two assets through TestSupport.put, then builds MainActivity. They
 * check the four counter labels, which admin views show for a role, and which activity each
 * bottom-bar or drawer item starts. The open helper climbs the Compose semantics tree from a
 * labelled node to the nearest clickable one and invokes its click. It then reads the queued start
 * from the Robolectric shadow. The controller is kept in a field so tearDown can take the activity
 * down before startAfresh runs again.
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
import com.pj.assetsinventoryscanner.Activities.AboutActivity
import com.pj.assetsinventoryscanner.Activities.BuildingsActivity
import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity
import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity
import com.pj.assetsinventoryscanner.Activities.EditUsersActivity
import com.pj.assetsinventoryscanner.Activities.ListAssetsActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.MissingAssetsActivity
import com.pj.assetsinventoryscanner.Activities.ModelTypeActivity
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.Activities.SettingsActivity
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import com.pj.assetsinventoryscanner.Activities.ShowAllBuildingModificationsActivity
import com.pj.assetsinventoryscanner.Activities.Statistics
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity
import com.pj.assetsinventoryscanner.Activities.ui.theme.ExportBulkAssetModificationsActivity
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import com.pj.assetsinventoryscanner.TestSupport.signIn
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J3: the main screen's counters, drawer, bottom bar, admin items and About. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Stays null until start builds the activity; tearDown uses safe calls, so a test that never
     * called start still tears down.
     */
    private var screen: ActivityController<MainActivity>? = null

    @Before fun setUp() {
        TestSupport.startAfresh()
    }
    @After fun tearDown() {
        // Takes the activity down in Android's lifecycle order, pause then stop then destroy,
        // before the shared state is started afresh.
        screen?.pause()?.stop()?.destroy()
        TestSupport.startAfresh()
    }

    /** A signed-in user of company c1 with two buildings, a description and two assets, one of them missing. */
    private fun start(role: String): MainActivity {
        // The Users document repeats the id, company and role given to signIn; that role decides
        // whether the admin views are shown.
        signIn("u1", "c1", role)
        put("Users", "u1", mapOf("id" to "u1", "PID" to "u1", "idCompany" to "c1", "role" to role))
        building("b1", "HQ")
        building("b2", "Annex")
        put("Description", "d1", mapOf("description" to "Laptop", "idCompany" to "c1", "updatedAt" to 100L, "deleted" to "No"))
        asset("a1", "D1")
        // a2's desk starts with MISSING-, and the expected counts are Assets (2) and Missing
        // Assets (1), so a missing asset is still counted among all assets.
        asset("a2", "MISSING-D2")
        // setup drives the activity through create, start and resume; idle then lets pending
        // main-looper work run so the counters are filled before start returns.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        return screen!!.get()
    }

    /**
     * Buildings, assets and the description all carry updatedAt 100 and deleted No; the second
     * test relies on a record later marked deleted Yes dropping out of the counts.
     */
    private fun building(id: String, name: String) =
        put("Building", id, mapOf("building" to name, "idCompany" to "c1", "updatedAt" to 100L, "deleted" to "No"))

    private fun asset(id: String, desk: String) = put("Asset", id, mapOf("asset_Number" to id, "building" to "HQ",
        "floor" to "1", "desk" to desk, "description" to "Laptop", "idCompany" to "c1", "updatedAt" to 100L, "deleted" to "No"))

    /**
     * The order is buildings, descriptions, assets, missing assets, matching the expected lists in
     * both tests.
     */
    private fun counters(main: MainActivity) = with(main.binding) {
        listOf(buildingsCount, descriptionsCount, assetsCount, missingAssetsCount).map { it.text.toString() }
    }


    /** Taps the drawer item or icon with this text and returns the screen it opened. */
    private fun open(main: MainActivity, label: String): String? {
        var node = TestSupport.composeNode(main, label)
        // A text node is often not itself clickable, so this climbs parents until one carries
        // OnClick; if none does, node ends null and the next line throws, failing the test.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        // The queued start is cleared after it is read, so a tap that starts nothing returns null
        // instead of an earlier screen's class name.
        return shadowOf(main).nextStartedActivity?.component?.className.also { shadowOf(main).clearNextStartedActivities() }
    }

    @Test fun mainScreenShowsTheCountsAndOpensEveryScreen() {
        val main = start("companyadmin")
        assertEquals(listOf("Buildings (2)", "Descriptions (1)", "Assets (2)", "Missing Assets (1)"), counters(main))
        // Both admin-only views are VISIBLE for companyadmin; the other test expects GONE for role
        // user.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(main.binding.editUsers.visibility, main.binding.newUser.visibility))

        val bottomBar = mapOf("Scan" to ScanAssetActivity::class, "Assets" to ListAssetsActivity::class, "Verify" to VerifyAssetActivity::class)
        // Bottom-bar items are tapped without opening the drawer; the item label is the assertion
        // message, so a failure names the item.
        for ((item, screen) in bottomBar) assertEquals(item, screen.java.name, open(main, item))
        // The drawer has to be opened first so that its items exist in the semantics tree.
        open(main, "Menu")
        val drawer = mapOf(
            "Buildings" to BuildingsActivity::class, "Descriptions" to DescriptionsActivity::class,
            "Desk Locations" to DeskLocationActivity::class, "Model Types" to ModelTypeActivity::class,
            "Missing Assets" to MissingAssetsActivity::class, "Statistics" to Statistics::class,
            "Asset Modifications" to ShowAllAssetModifications::class,
            "Building Modifications" to ShowAllBuildingModificationsActivity::class,
            "Export Modifications" to ExportBulkAssetModificationsActivity::class, "Settings" to SettingsActivity::class,
            "Edit Users" to EditUsersActivity::class, "About" to AboutActivity::class)
        for ((item, screen) in drawer) assertEquals(item, screen.java.name, open(main, item))

        // About is built on its own because open only reads the started intent and never creates
        // that activity.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertTrue(TestSupport.composeNode(about, "Assets Inventory Scanner") != null)
    }

    @Test fun anotherRoleSeesNoAdminItemsAndTheCountsFollowChanges() {
        val main = start("user")
        assertEquals(listOf(View.GONE, View.GONE), listOf(main.binding.editUsers.visibility, main.binding.newUser.visibility))
        open(main, "Menu")
        // A plain user gets Settings in the drawer but no Edit Users.
        assertEquals(listOf(true, false), listOf("Settings", "Edit Users").map { TestSupport.composeNode(main, it) != null })

        // These writes happen while the screen is open, and the counters change without a restart:
        // buildings 2+1=3, assets 2+1-1=2, missing 1+1=2, descriptions unchanged at 1.
        building("b3", "Depot")
        asset("a3", "MISSING-D3")
        // The a1 update carries only company, a later updatedAt of 200 against 100, deletedAt, and
        // deleted Yes.
        put("Asset", "a1", mapOf("idCompany" to "c1", "updatedAt" to 200L, "deletedAt" to 200L, "deleted" to "Yes"))
        assertEquals(listOf("Buildings (3)", "Descriptions (1)", "Assets (2)", "Missing Assets (2)"), counters(main))
    }
}
