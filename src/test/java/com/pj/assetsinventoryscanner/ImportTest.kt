/*
 * Imports delimited text files through LoadDataActivity as another app would hand them over, then
 * checks the counters on screen, the Firestore documents written and, after MainActivity syncs,
 * the Room rows. share registers the text under a fresh content URI and starts whatever activity
 * the manifest resolves the intent to. load taps the load button and waits for the close button,
 * and closeAndSync follows the close button into MainActivity. The header row decides the kind of
 * data and the delimiter, so each test states both.
 */
package com.pj.assetsinventoryscanner

import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pj.assetsinventoryscanner.Activities.LoadDataActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.TestSupport.context
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImportTest {
    /**
     * Gives each shared file its own URI, since one test can share several.
     */
    private var files = 0

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
    }

    @After fun tearDown() = TestSupport.startAfresh()

    /** Hands the text to the app as another app's "share" (or "open with") does, and starts the screen it resolves to. */
    private fun share(text: String, openWith: Boolean = false): LoadDataActivity {
        val uri = Uri.parse("content://files.example/import${files++}.csv")
        shadowOf(context.contentResolver).registerInputStream(uri, text.byteInputStream())
        // ACTION_SEND carries the URI in clip data, and ACTION_VIEW carries it as data with a
        // type; both must resolve to LoadDataActivity.
        val intent = if (openWith) Intent(Intent.ACTION_VIEW).setDataAndType(uri, "text/plain")
        else Intent(Intent.ACTION_SEND).setType("text/plain").apply { clipData = ClipData.newRawUri("", uri) }
        val target = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(LoadDataActivity::class.java.name, target)
        // The resolved class is set on the intent because Robolectric builds the activity named by
        // its component.
        return Robolectric.buildActivity(LoadDataActivity::class.java, intent.setClassName(context, target)).setup().get()
    }

    private fun load(screen: LoadDataActivity) {
        screen.binding.LoadData.performClick()
        // Polls in steps of 4 idles, at most 200 times, until the close button shows that the load
        // has ended; a load that never ends falls through to the assertions.
        repeat(200) { if (screen.binding.dataLoadClose.visibility != View.VISIBLE) idle(4) }
        idle()
    }

    /** The Room rows of the company's data after MainActivity's sync, where the close button leads. */
    private fun closeAndSync(screen: LoadDataActivity): AssetsDatabases {
        // MainActivity starts with u1 stored as an admin of company c1, whose data the test then
        // counts.
        TestSupport.put("Users", "u1", mapOf("id" to "u1", "idCompany" to "c1", "role" to "companyadmin"))
        screen.binding.dataLoadClose.performClick()
        // Tapping close starts MainActivity by intent; the test builds that activity from the
        // intent, so its start-up sync runs.
        Robolectric.buildActivity(MainActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        idle()
        return AssetsDatabases.getDatabase(context)
    }

    @Test fun anAssetFileIsImportedWithItsErrorsEmptyLineAndDuplicateReportedThenSynced() {
        // "Move changes to history" replaces the local assets: a stale one goes, and the watermark is reset.
        runBlocking { AssetsDatabases.getDatabase(context).getAssetDao().insertAsset(app.database.Asset("old", "HQ", "1", "1", "99")) }
        context.getSharedPreferences("Assets_Inventory_Scanner", 0).edit().putLong("asset_maxupdatedat", Long.MAX_VALUE / 2).commit()
        val screen = share("""
            building;floor;desk;asset;serial;description
            HQ;1;1;100;S100;Laptop
            HQ;1;1;101;S101;Laptop
            HQ;1;2;102;S102;Screen
            HQ;1;2;103
            ;;;;;
            HQ;2;7;104;S104;Phone
            HQ;2;7;105;S101;Laptop
            Annex;1;3;106;S106;Laptop
            Annex;1;3
            Annex;1;4;107;S107;Screen
            Annex;1;4;108;S108;Dock
        """.trimIndent())
        // The header is not counted, so 11 lines remain.
        assertEquals(listOf("Asset", ";", "11"), with(screen.binding) { listOf(FileType, Delimiter, TotalLinesInFile).map { it.text.toString() } })
        screen.binding.MoveChangesToHistory.isChecked = true
        load(screen)
        // Of 11 lines, 7 load. The lines for 103 and Annex;1;3 have too few fields (2 errors), and
        // ;;;;; is the empty line. 105 repeats the serial S101 of 101, so it is reported as a
        // duplicate without counting as an error.
        assertEquals(listOf("11/11", "7", "2", "1"), with(screen.binding) {
            listOf(linesProcessed, itemsLoaded, errorsEncountered, EmptyLines).map { it.text.toString() } })
        assertEquals("HQ;1;2;103\nDuplicate Asset: 105, S101\nAnnex;1;3\n", screen.binding.LoadResult.text.toString())
        val assets = docs("Asset").values
        assertEquals(listOf("100", "101", "102", "104", "106", "107", "108"), assets.map { it["asset_Number"] }.sortedBy { it.toString() })
        // Floor 1 and desk 4 are stored as 001 and 004.
        assertEquals(mapOf("building" to "Annex", "floor" to "001", "desk" to "004", "serial_Number" to "S108", "description" to "Dock"),
            assets.single { it["asset_Number"] == "108" }.filterKeys { it in setOf("building", "floor", "desk", "serial_Number", "description") })
        // Each distinct description is saved once: four from seven assets.
        assertEquals(setOf("Laptop", "Screen", "Phone", "Dock"), docs("Description").values.map { it["description"] }.toSet())
        val db = closeAndSync(screen)
        // Room holds exactly the 7 imported assets: the stale row is gone, and rows came down
        // despite the high watermark set before the load.
        assertEquals(7, runBlocking { db.getAssetDao().countAll() })
        assertEquals(null, runBlocking { db.getAssetDao().findAssetById("old") })
    }

    @Test fun theHeaderPicksTheKindAndItsFirstLineTheDelimiter() {
        val buildings = share("""
            building,address,zip,city,country
            HQ,Main street 1,1000,Brussels,BE
            Annex,Side street 2,1000,Brussels,BE
            Depot,Dock 3,2000,Antwerp,BE
            Lab,Campus 4,3000,Leuven,BE
            Shop,Market 5,9000,Ghent,BE
        """.trimIndent(), openWith = true)
        // A comma after the first header field sets the delimiter, and the zip column lands in
        // zip_code.
        assertEquals(listOf("Building", ","), listOf(buildings.binding.FileType.text.toString(), buildings.binding.Delimiter.text.toString()))
        load(buildings)
        assertEquals(mapOf("building" to "Lab", "address" to "Campus 4", "zip_code" to "3000", "city" to "Leuven", "country" to "BE"),
            docs("Building").values.single { it["building"] == "Lab" }.filterKeys { it in setOf("building", "address", "zip_code", "city", "country") })
        // A semicolon header keeps the commas of the fields; a short line is an error.
        val desks = share("desk;building;floor;location\n" + (1..6).joinToString("\n") { "$it;HQ;1;Room $it, window" } + "\n7;HQ\n")
        assertEquals("Desk Location", desks.binding.FileType.text.toString())
        load(desks)
        assertEquals(listOf("6", "1"), listOf(desks.binding.itemsLoaded.text.toString(), desks.binding.errorsEncountered.text.toString()))
        assertEquals(mapOf("desk" to "004", "building" to "HQ", "floor" to "001", "deskLocation" to "Room 4, window"),
            docs("DeskLocation").values.single { it["desk"] == "004" }.filterKeys { it in setOf("desk", "building", "floor", "deskLocation") })
        // Three columns name no kind: nothing is imported.
        val other = share("a;b;c\n1;2;3\n")
        load(other)
        // Nothing loads, and the document counts from the earlier files are unchanged: 5 buildings
        // and 6 desks.
        assertEquals(listOf("0", "5", "6"), listOf(other.binding.itemsLoaded.text.toString(), docs("Building").size.toString(), docs("DeskLocation").size.toString()))
        val db = closeAndSync(other)
        assertEquals(listOf(5, 6), runBlocking { listOf(db.getBuildingDao().countBuildings(), db.getDeskLocationDao().getAll().size) })
    }

    @Test fun aFileHandedOverAsAFileUriIsNotOpenedAndLoadsNothing() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("file:///sdcard/Download/desks.csv"))
        val screen = Robolectric.buildActivity(LoadDataActivity::class.java, intent.setClass(context, LoadDataActivity::class.java)).setup().get()
        // A file URI yields the default ; delimiter and no lines, so loading finds nothing.
        assertEquals(listOf(";", "0"), listOf(screen.binding.Delimiter.text.toString(), screen.binding.TotalLinesInFile.text.toString()))
        load(screen)
        assertEquals(listOf("0", 0), listOf(screen.binding.itemsLoaded.text.toString(), docs("DeskLocation").size))
    }

    @Test fun onlyACompanyAdminMayImport() {
        TestSupport.signIn(role = "user")
        val screen = share("building;address;zip;city;country\nHQ;Main street 1;1000;Brussels;BE\n")
        screen.binding.LoadData.performClick()
        idle()
        // A plain user gets a snackbar, the load button stays shown, and no document is written.
        assertEquals("Only a company Administrator can perform data loads",
            screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
        assertEquals(View.VISIBLE, screen.binding.LoadData.visibility)
        assertEquals(0, docs("Building").size)
    }
}
