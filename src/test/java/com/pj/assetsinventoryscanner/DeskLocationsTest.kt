/*
 * Drives the desk location screens through Compose semantics under Robolectric: adding desks from
 * the main menu, filtering the list by each search field, editing, deleting, and refusing a
 * scanned duplicate or an empty field. Screens are started and closed through Screens.
 * screens.forResult runs its block on the child screen and returns that screen's result. The
 * helpers pick, field, fill and search find nodes by label text or content description, and
 * shownDesks reads the list back, so checks compare desk names in list order. Each test checks the
 * visible list, the Room rows or the Firestore documents reached through TestSupport.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.database.Building
import app.database.DeskLocation
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pj.assetsinventoryscanner.Activities.AddEditDeskLocation
import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Fixes the screen configuration, so every test lays out the Compose screens at the same size and
 * density.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DeskLocationsTest {
    /**
     * An empty rule launches nothing; the tests start activities themselves, and the rule queries
     * whatever Compose content is showing.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val screens = Screens()
    /**
     * A getter, so the database is asked for at each use rather than once when the test object is
     * built, before TestSupport.startAfresh has run.
     */
    private val db get() = AssetsDatabases.getDatabase(TestSupport.context)

    @Before fun setUp() = TestSupport.startAfresh()

    /** Closes the screens left open and runs what they left on the main looper (a dropped Compose dispatch hangs later tests). */
    @After fun tearDown() {
        screens.closeAll()
        // The scan test points this property at its generated barcode file; clearing it keeps that
        // path from reaching later tests in the same JVM.
        System.clearProperty("camera.image")
        TestSupport.startAfresh()
    }



    /** Opens the drop-down field of this label and picks the item in its menu (the newest window). */
    private fun pick(label: String, item: String) {
        compose.onNodeWithContentDescription(label).performClick()
        // The item's text can match more than one node, such as a field already showing it; taking
        // the last match relies on the open menu being drawn last.
        compose.onAllNodesWithText(item).onLast().performClick()
    }

    /**
     * hasText matches the label as well as the typed value, so a field is found by its label while
     * empty, and by its value at the scan check.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun search(choice: String, text: String): List<String> {
        pick("Search For", choice)
        // Idling after each step lets the list refilter before the next query reads it; the choice
        // is set before the text, so the text is matched against that field.
        TestSupport.idle()
        field("Search").performTextReplacement(text)
        TestSupport.idle()
        return shownDesks()
    }

    /** The desks the list shows, each row's first text. */
    private fun shownDesks() = compose.onAllNodes(hasScrollToIndexAction()).onLast().onChildren().fetchSemanticsNodes()
        .map { it.config[SemanticsProperties.Text].first().text }

    private fun fill(desk: String, building: String, floor: String, location: String) {
        field("Desk").performTextReplacement(desk)
        // An empty building skips the pick and keeps whatever building the form already holds,
        // which the duplicate check below relies on.
        if (building.isNotEmpty()) pick("Building", building)
        field("Floor").performTextReplacement(floor)
        field("Location Code").performTextReplacement(location)
        compose.onNodeWithText("Save").performClick()
    }

    @Test fun addSearchEditAndDeleteDeskLocationsFromTheMainScreen() {
        TestSupport.signIn()
        TestSupport.put("Users", "u1", mapOf("role" to "companyadmin", "idCompany" to "c1"))
        for (name in listOf("HQ", "Annex"))
            TestSupport.put("Building", name, mapOf("building" to name, "idCompany" to "c1", "updatedAt" to 1L, "deleted" to "No"))
        val main = screens.start(Intent(TestSupport.context, MainActivity::class.java)) as MainActivity
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Desk Locations").performClick()
        val list = screens.start(shadowOf(main).nextStartedActivity) as DeskLocationActivity
        for ((desk, building) in listOf("D-101" to "HQ", "D-102" to "HQ", "A-201" to "Annex")) {
            compose.onNodeWithContentDescription("Add Desk").performClick()
            // The add screen's result intent must echo the typed desk in its desk extra.
            assertEquals(desk, screens.forResult(list) { fill(desk, building, "1", "North") }?.getStringExtra("desk"))
        }
        // Added as D-101, D-102, A-201 but listed with A-201 first, so the list is in desk order,
        // not insertion order.
        assertEquals(listOf("A-201", "D-101", "D-102"), shownDesks())

        // Only Annex contains nne, so only A-201 is shown; D-101 and D-102 both contain 10, and
        // A-201 does not.
        assertEquals(listOf("A-201"), search("Building", "nne"))
        assertEquals(listOf("D-101", "D-102"), search("Desk", "10"))
        compose.onNodeWithText("D-102").performClick()
        compose.onNodeWithText("EDIT").performClick()
        screens.forResult(list) {
            field("Floor").performTextReplacement("2")
            compose.onNodeWithText("Save").performClick()
        }
        // An empty search text shows every desk again, including the edited D-102.
        assertEquals(listOf("A-201", "D-101", "D-102"), search("Desk", ""))
        compose.onNodeWithText("A-201").performClick()
        compose.onNodeWithText("DELETE").performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()

        // The deleted desk leaves the list and the Room table, while its Firestore document stays
        // with deleted set to Yes; Room also shows D-102 on floor 2 after the edit.
        assertEquals(listOf("D-101", "D-102"), shownDesks())
        assertEquals(listOf("D-101 HQ 1 North", "D-102 HQ 2 North"),
            runBlocking { db.getDeskLocationDao().getAll() }.map { "${it.desk} ${it.building} ${it.floor} ${it.deskLocation}" })
        assertEquals(mapOf("A-201" to "Yes", "D-101" to "No", "D-102" to "No"),
            TestSupport.docs("DeskLocation").values.associate { it["desk"] to it["deleted"] })
    }

    @Test fun theSearchChoiceDecidesWhichFieldMustHoldTheText() {
        runBlocking {
            db.getDeskLocationDao().insert(DeskLocation("d1", "D-12", "HQ", "3", "North"))
            db.getDeskLocationDao().insert(DeskLocation("d2", "D-30", "Annex 1", "13", "South"))
            db.getDeskLocationDao().insert(DeskLocation("d3", "D-40", "HQ", "4", "Wing 1"))
        }
        screens.start(Intent(TestSupport.context, DeskLocationActivity::class.java))
        // The same text picks different rows by field: 1 is only in desk D-12, building Annex 1
        // and location Wing 1. Floor 3 also matches floor 13, and hq matches HQ regardless of
        // case.
        assertEquals(listOf("D-12"), search("Desk", "1"))
        assertEquals(listOf("D-30"), search("Building", "1"))
        assertEquals(listOf("D-12", "D-30"), search("Floor", "3"))
        assertEquals(listOf("D-40"), search("Location", "1"))
        assertEquals(listOf("D-12", "D-40"), search("Building", "hq"))
    }

    @Test fun aScannedDeskThatExistsAndAnEmptyFieldAreRefused() {
        TestSupport.signIn()
        runBlocking {
            db.getBuildingDao().insertBuilding(Building("b1", "HQ", "", "", "", ""))
            db.getDeskLocationDao().insert(DeskLocation("d1", "D-101", "HQ", "1", "North"))
        }
        // The scan needs the camera permission granted, and camera.image points at a barcode that
        // encodes the existing desk.
        shadowOf(TestSupport.context as Application).grantPermissions(Manifest.permission.CAMERA)
        System.setProperty("camera.image", barcode("D-101").path)
        val add = screens.start(Intent(TestSupport.context, AddEditDeskLocation::class.java).putExtra("action", "ADD")) as AddEditDeskLocation
        compose.onNodeWithContentDescription("Scan Desk Number").performClick()
        screens.forResult(add) { scanner ->
            scanner.requireViewById<View>(R.id.camera_capture_button).performClick()
            // Waits in single idle steps, at most 200, until the scanner finishes and hands its
            // result back.
            repeat(200) { if (!scanner.isFinishing) TestSupport.idle(1) }
        }
        // The scanned text lands in the desk field.
        compose.onNode(hasSetTextAction() and hasText("D-101")).assertExists()

        // The first save, with an empty floor, is refused for the empty field. The second keeps HQ
        // from the first pick and sets the floor, then is refused because D-101 exists.
        fill("D-101", "HQ", "", "North")
        compose.onNodeWithText("Fields can not be empty!").assertExists()
        compose.mainClock.advanceTimeBy(10_000)
        fill("D-101", "", "2", "North")
        compose.onNodeWithText("Desk already exists!").assertExists()
        // Neither refusal closes the screen or writes a document.
        assertFalse(add.isFinishing)
        assertEquals(emptyMap<String, Any>(), TestSupport.docs("DeskLocation"))
    }

    private fun barcode(text: String): File {
        // The 400 by 160 code is drawn black on a white 640 by 480 image at offset 120, 160. That
        // leaves 120 pixels on each side and 160 above and below, so the code sits in the centre.
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.CODE_128, 400, 160)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 480) for (x in 0 until 640) {
            val inCode = x - 120 in 0 until matrix.width && y - 160 in 0 until matrix.height && matrix[x - 120, y - 160]
            image.setRGB(x, y, if (inCode) 0 else 0xFFFFFF)
        }
        // Saved as a PNG in the cache directory, and the path is handed to the camera.image
        // property.
        return File(TestSupport.context.cacheDir, "desk.png").also { ImageIO.write(image, "png", it) }
    }
}
