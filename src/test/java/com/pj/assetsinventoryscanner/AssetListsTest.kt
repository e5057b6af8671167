/*
 * Runs the asset list screens end to end under Robolectric, against the test support's Firestore
 * data and the app's Room database. Each test seeds a company through company, which starts the
 * main screen so Room follows Firestore. It then opens a list screen and drives its rows, dialogs
 * and menu items through the helpers below. Finally it checks both the Room rows and the Firestore
 * Asset and AssetModification documents. Moves to a desk go through moveToDesk, which runs the
 * started screen by hand and returns its request code.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.pj.assetsinventoryscanner.Activities.ListAssetsActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.MissingAssetsActivity
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.TestSupport.context
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AssetListsTest {
    /**
     * This is a getter, so each read fetches the database again after startAfresh.
     */
    private val assetDao get() = AssetsDatabases.getDatabase(context).getAssetDao()

    @Before fun setUp() {
        // The reset runs both before and after each test, so no test sees another's data.
        TestSupport.startAfresh()
        TestSupport.signIn()
    }

    @After fun tearDown() = TestSupport.startAfresh()

    @Test fun theAssetListFiltersAndMovesAssetsToStockToADeskAndToMissing() {
        // Stock is HQ, 0, STOCK. Searching Annex leaves only asset 102, which the stock move then
        // sends to HQ, 0, STOCK.
        stock("HQ", "0", "STOCK")
        company(listOf("a1", "HQ", "1", "D1", "100"), listOf("a2", "HQ", "1", "D2", "101"), listOf("a3", "Annex", "2", "D3", "102"))
        val list = open(ListAssetsActivity::class.java)
        list.binding.DeskSearch.setQuery("Annex", false)
        TestSupport.eventually { assertEquals(listOf("102"), shown(list)) }
        act(list, "102", "Move to stock")

        list.binding.DeskSearch.setQuery("", false)
        TestSupport.eventually { assertEquals(3, shown(list).size) }
        act(list, "100", "Move to desk")
        // Asset 100 moves to Annex, 3, D30 through the screen started with request code 7.
        assertEquals(7, moveToDesk(list, "Annex", "3", "D30"))
        act(list, "101", "Set to missing")

        TestSupport.eventually {
            // Room is keyed by asset id: a1 has moved to D30, a2 now carries MISSING-D2, and a3 is
            // in stock.
            val room = runBlocking { assetDao.getAllAssets() }.associate { it.id to listOf(it.building, it.floor, it.desk) }
            assertEquals(mapOf("a1" to listOf("Annex", "3", "D30"), "a2" to listOf("HQ", "1", "MISSING-D2"), "a3" to listOf("HQ", "0", "STOCK")), room)
        }
        // Expects one UPDATE record per action, read as action, old asset number, old desk and new
        // desk.
        val changes = docs("AssetModification").values.map { listOf(it["action"], it["old_asset_Number"], it["old_desk"], it["new_desk"]) }.toSet()
        assertEquals(setOf(listOf("UPDATE", "102", "D3", "STOCK"), listOf("UPDATE", "100", "D1", "D30"), listOf("UPDATE", "101", "D2", "MISSING-D2")), changes)

        // Edit opens the asset in the scan screen (request 6).
        act(list, "100", "Edit")
        val edit = shadowOf(list).nextStartedActivityForResult
        assertEquals(listOf(6, "a1"), listOf(edit.requestCode, edit.intent.getStringExtra("id")))
        val scan = Robolectric.buildActivity(ScanAssetActivity::class.java, edit.intent).setup().get()
        idle()
        assertEquals("D30", scan.binding.editorBinding.deskText.text.toString())
    }

    @Test fun aMissingAssetMovedToADeskLeavesTheMissingList() {
        company(listOf("m1", "HQ", "1", "MISSING-D1", "200"), listOf("m2", "Annex", "2", "MISSING-D5", "201"), listOf("a1", "HQ", "1", "D2", "202"))
        val missing = open(MissingAssetsActivity::class.java)
        // The missing list holds only the two MISSING desks, in the order 201 then 200. Asset 202
        // on D2 is absent.
        assertEquals(listOf("201", "200"), shown(missing))
        // Tick m1, search m2 by its desk and tick it too, then move both.
        tick(missing, "200")
        // Spinner position 2 is chosen before the search for D5 narrows the rows to asset 201.
        missing.binding.FilterSpinner.setSelection(2)
        idle()
        missing.binding.DeskSearch.setQuery("D5", false)
        TestSupport.eventually { assertEquals(listOf("201"), shown(missing)) }
        tick(missing, "201")
        shadowOf(missing).clickMenuItem(R.id.menu_MoveToDesk)
        // Both ticked assets move to HQ, 1, D1 through request code 8, which leaves the missing
        // list empty with one modification record each.
        assertEquals(8, moveToDesk(missing, "HQ", "1", "D1"))

        assertEquals(listOf("D1", "D1"), listOf("m1", "m2").map { docs("Asset")[it]!!["desk"] })
        TestSupport.eventually { assertEquals(emptyList<String>(), shown(missing)) }
        assertEquals(2, docs("AssetModification").size)
    }

    @Test fun typingInTheMissingSearchBeforeItsRowsArriveShowsThemAll() {
        company(listOf("m1", "HQ", "1", "MISSING-D1", "200"), listOf("m2", "Annex", "2", "MISSING-D5", "201"))
        // The rows come once the screen has started; the search is typed before that.
        val screen = Robolectric.buildActivity(MissingAssetsActivity::class.java).create()
        val missing = screen.get()
        missing.binding.DeskSearch.setQuery("D5", false)
        screen.start().resume().visible()
        // The query typed before start does not narrow the rows that arrive later, so both 201 and
        // 200 are expected.
        TestSupport.eventually { assertEquals(listOf("201", "200"), shown(missing)) }
    }

    @Test fun anAssetIsMarkedMissingOnceAndNotMovedToAnUnsetStock() {
        company(listOf("a1", "HQ", "1", "D1", "100"), listOf("a2", "HQ", "1", "MISSING-D2", "101"))
        val list = open(ListAssetsActivity::class.java)
        // No stock is set in this test, so the move to stock is refused with a message and records
        // nothing.
        act(list, "100", "Move to stock")
        TestSupport.eventually { assertEquals("Please set the stock details first in Settings", TestSupport.snackbar(list)) }
        act(list, "101", "Set to missing")
        TestSupport.eventually { assertEquals("Record has already been set to Missing.", TestSupport.snackbar(list)) }
        tick(list, "100")
        tick(list, "101")
        // Of the two ticked assets, only 100 is set to missing, since 101 already is, so the
        // message's count is 1.
        act(list, "100", "Set checked to missing")
        TestSupport.eventually { assertEquals("1 Assets have been set to Missing", TestSupport.snackbar(list)) }

        assertEquals(listOf("MISSING-D1"), docs("AssetModification").values.map { it["new_desk"] })
        val missing = open(MissingAssetsActivity::class.java)
        act(missing, "101", "Move to stock")
        TestSupport.eventually { assertEquals("Please set the stock details first in Settings", TestSupport.snackbar(missing)) }
        assertEquals(1, docs("AssetModification").size)
    }

    /** Starts a list screen and waits for its first rows. */
    private fun <T : Activity> open(screen: Class<T>): T {
        // setup runs the screen through create, start and resume, and the wait returns once the
        // first row is shown.
        val activity = Robolectric.buildActivity(screen).setup().get()
        TestSupport.eventually { assertTrue(shown(activity).isNotEmpty()) }
        return activity
    }

    private fun stock(building: String, floor: String, desk: String) {
        // Unlike apply, commit writes the stock location before any screen opens.
        context.getSharedPreferences("Assets_Inventory_Scanner", 0).edit()
            .putString("StockBuilding", building).putString("StockFloor", floor).putString("StockDesk", desk).commit()
    }

    /** The company's Firestore data, with the main screen running so that Room follows it. */
    private fun company(vararg assets: List<String>) {
        put("Users", "u1", mapOf("id" to "u1", "PID" to "u1", "role" to "companyadmin", "idCompany" to "c1"))
        for ((id, name) in listOf("b1" to "HQ", "b2" to "Annex")) put("Building", id, mapOf("building" to name, "idCompany" to "c1", "updatedAt" to 1L))
        // Each list holds id, building, floor, desk and asset number, so listOf("a1", "HQ", "1",
        // "D1", "100") gives document a1 with serial S100.
        for (a in assets) put("Asset", a[0], mapOf("building" to a[1], "floor" to a[2], "desk" to a[3], "asset_Number" to a[4],
            "serial_Number" to "S" + a[4], "description" to "Laptop", "idCompany" to "c1", "updatedAt" to 1L, "deleted" to "No"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until Room holds as many assets as were written, so the list screens start from
        // the same data.
        TestSupport.eventually { assertEquals(assets.size, runBlocking { assetDao.getAllAssets() }.size) }
    }

    private fun rows(screen: Activity): RecyclerView {
        val rows = screen.requireViewById<RecyclerView>(R.id.recyclerView)
        // Without a window, the RecyclerView is never laid out. Measuring and laying it out in a
        // 1080 by 4000 area creates the view holders that findViewHolderForAdapterPosition
        // returns.
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        return rows
    }

    /** The asset numbers of the rows shown. */
    private fun shown(screen: Activity): List<String> {
        val rows = rows(screen)
        // Adapter position 0 is skipped: with itemCount 4, positions 1 to 3 give three asset
        // numbers, and a null adapter gives an empty list. Each number is the first
        // space-separated word of the row's assetNumbers text.
        return (1 until (rows.adapter?.itemCount ?: 1)).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.requireViewById<TextView>(R.id.assetNumbers).text.split(" ")[0]
        }
    }

    /**
     * The index in shown plus one maps back to the adapter position. An asset number that is not
     * shown gives -1 + 1, which is position 0.
     */
    private fun row(screen: Activity, assetNumber: String) =
        rows(screen).findViewHolderForAdapterPosition(shown(screen).indexOf(assetNumber) + 1)!!.itemView

    private fun tick(screen: Activity, assetNumber: String) = row(screen, assetNumber).requireViewById<CheckBox>(R.id.assetChecked).performClick()

    /** Taps the asset's row and picks the action in the dialog. */
    private fun act(screen: Activity, assetNumber: String, action: String) {
        row(screen, assetNumber).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // first throws NoSuchElementException if no dialog item has exactly this label.
        val item = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == action }
        dialog.listView.performItemClick(null, item, item.toLong())
        idle()
    }

    /** Runs the move-to-desk screen that the list started, choosing a location, and hands its result back. */
    private fun moveToDesk(list: Activity, building: String, floor: String, desk: String): Int {
        val request = shadowOf(list).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(request.intent.component!!.className) as Class<Activity>, request.intent).setup().get()
        idle()
        val buildings = screen.requireViewById<Spinner>(R.id.buildingSpinner)
        buildings.setSelection((0 until buildings.adapter.count).first { buildings.adapter.getItem(it) == building })
        screen.requireViewById<EditText>(R.id.floorText).setText(floor)
        screen.requireViewById<EditText>(R.id.deskText).setText(desk)
        screen.requireViewById<android.view.View>(R.id.okButton).performClick()
        idle()
        assertTrue(screen.isFinishing)
        // The finished screen's result code and intent are delivered back to the list as if the
        // system had returned them.
        shadowOf(list).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        idle()
        return request.requestCode
    }


}
