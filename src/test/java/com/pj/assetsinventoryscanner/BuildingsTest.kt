/*
 * Drives the building screens end to end under Robolectric: each helper clicks a button, then
 * `next` builds the activity that the click started from its recorded intent, so screens are
 * walked one at a time as the system would. The first test signs in a company admin, adds two
 * buildings from the main screen, edits one and deletes the other through its confirm dialog. It
 * then checks the spinner, the local Room rows, the remote document marked deleted and the
 * modification log. The second test checks the guards: Edit with no buildings, Add with no name,
 * and Cancel going back to the scan screen when that screen was the caller.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import com.pj.assetsinventoryscanner.Activities.AddEditBuildingActivity
import com.pj.assetsinventoryscanner.Activities.BuildingsActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class BuildingsTest {
    @Before fun setUp() = TestSupport.startAfresh()
    /** Runs what the screens left on the main looper (the main screen's Compose too), then closes the database. */
    @After fun tearDown() {
        TestSupport.idle()
        TestSupport.startAfresh()
    }

    /** Runs the screen that [from] started last, as the system would. */
    private fun next(from: Activity): Activity {
        // nextStartedActivity hands back the recorded intent only once, so each start can be
        // followed a single time; if nothing was started, the component!! below fails.
        val intent = shadowOf(from).nextStartedActivity
        // The class is resolved by name from the intent's component, so one helper can open any
        // screen; asSubclass keeps buildActivity typed as an Activity.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() runs create through resume; the idle afterwards lets the screen's queued work
        // reach its views before the caller reads them.
        return Robolectric.buildActivity(cls, intent).setup().get().also { TestSupport.idle() }
    }

    /**
     * Reads every adapter item as text, in adapter order; with no adapter set, the list is empty
     * instead of failing.
     */
    private fun spinner(a: BuildingsActivity): List<String> =
        a.binding.buildingSpinner.adapter.let { ad -> (0 until (ad?.count ?: 0)).map { ad.getItem(it).toString() } }

    /**
     * Collects the text of every TextView in the tree, depth first, so a message shown anywhere in
     * the window can be found without knowing its view id.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Every building gets the same address and city, so only the name tells them apart; the save
     * is idled before the started list screen is followed.
     */
    private fun add(list: BuildingsActivity, name: String): BuildingsActivity {
        list.binding.addBuilding.performClick()
        val add = next(list) as AddEditBuildingActivity
        add.binding.building.setText(name)
        add.binding.buildingAddress.setText("Main St 1")
        add.binding.buildingCity.setText("Town")
        add.binding.AddButton.performClick()
        TestSupport.idle()
        return next(add) as BuildingsActivity
    }

    private fun edit(list: BuildingsActivity, name: String): AddEditBuildingActivity {
        // The selection is idled before Edit is clicked, so the screen has taken in the chosen
        // building when the click reads it.
        list.binding.buildingSpinner.setSelection(spinner(list).indexOf(name))
        TestSupport.idle()
        list.binding.editButton.performClick()
        return next(list) as AddEditBuildingActivity
    }

    @Test fun addEditAndDeleteBuildingsFromTheMainScreen() {
        TestSupport.signIn()
        TestSupport.put("Users", "u1", mapOf("role" to "companyadmin", "idCompany" to "c1"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.idle()
        main.binding.buildingsCount.performClick()
        // add returns the list screen it came back to, so the calls nest: HQ is added first, then
        // Annex on the list that came back.
        var list = add(add(next(main) as BuildingsActivity, "HQ"), "Annex")
        // The spinner lists buildings by name, not in the order they were added.
        assertEquals(listOf("Annex", "HQ"), spinner(list))

        var editor = edit(list, "HQ")
        assertEquals("Main St 1", editor.binding.buildingAddress.text.toString())
        editor.binding.buildingAddress.setText("Side St 2")
        editor.binding.Save.performClick()
        TestSupport.idle()
        list = next(editor) as BuildingsActivity
        editor = edit(list, "Annex")
        editor.binding.Delete.performClick()
        // Delete opens a confirm dialog, and its positive button carries out the removal.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        list = next(editor) as BuildingsActivity

        assertEquals(listOf("HQ"), spinner(list))
        list.binding.buildingSpinner.setSelection(0)
        TestSupport.idle()
        // The address field joins name, address and city with newlines, with a space before the
        // city and a newline at the end.
        assertEquals("HQ\nSide St 2\n Town\n", list.binding.addressField.text.toString())
        val dao = AssetsDatabases.getDatabase(TestSupport.context).getBuildingDao()
        assertEquals("Side St 2", runBlocking { dao.getBuildingByName("HQ") }?.address)
        assertNull(runBlocking { dao.getBuildingByName("Annex") })
        // The remote document of the removed building stays and is marked deleted "Yes", while its
        // Room row is gone.
        assertEquals("Yes", TestSupport.docs("Building").values.single { it["building"] == "Annex" }["deleted"])
        // Each entry is flattened to "ACTION oldName/oldAddress -> newName/newAddress"; sorting
        // makes the check independent of document order, and the empty old fields of an insert
        // show as "/ -> ...".
        val log = TestSupport.docs("BuildingModification").values
            .map { "${it["action"]} ${it["old_building"]}/${it["old_address"]} -> ${it["new_building"]}/${it["new_address"]}" }
        assertEquals(listOf("DELETE Annex/Main St 1 -> /", "INSERT / -> Annex/Main St 1", "INSERT / -> HQ/Main St 1",
            "UPDATE HQ/Main St 1 -> HQ/Side St 2"), log.sorted())
    }

    @Test fun addNeedsANameEditNeedsABuildingAndTheScanScreenGetsItsTurnBack() {
        TestSupport.signIn()
        val list = Robolectric.buildActivity(BuildingsActivity::class.java).setup().get()
        // With no building in the list, Edit starts no screen and shows a message instead.
        list.binding.editButton.performClick()
        TestSupport.idle()
        assertNull(shadowOf(list).nextStartedActivity)
        assertTrue(texts(list.window.decorView).contains("There is no building to be edited."))

        // The coming_from_activity extra names the scan screen as the caller, and Cancel is then
        // expected to return there.
        val intent = Intent(TestSupport.context, AddEditBuildingActivity::class.java)
            .putExtra("action", "ADD").putExtra("coming_from_activity", "activity_scan_Asset")
        val add = Robolectric.buildActivity(AddEditBuildingActivity::class.java, intent).setup().get()
        // In ADD mode only the Add button is visible; Save and Delete are for editing.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE),
            listOf(add.binding.AddButton, add.binding.Save, add.binding.Delete).map { it.visibility })
        // Only the address is filled in, so the name is left empty.
        add.binding.buildingAddress.setText("Main St 1")
        add.binding.AddButton.performClick()
        TestSupport.idle()
        assertTrue(texts(add.window.decorView).contains("Building field can not be empty"))
        // The refused add writes no Building document.
        assertTrue(TestSupport.docs("Building").isEmpty())
        add.binding.Cancel.performClick()
        assertEquals(ScanAssetActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }
}
