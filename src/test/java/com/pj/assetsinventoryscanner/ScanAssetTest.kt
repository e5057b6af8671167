/*
 * Robolectric tests of the scan screen. It finds an asset by asset number or serial number and
 * fills the editor form from it. On save it either adds a new asset or updates the found one,
 * writing an AssetModification record. The first test drives the whole path. Seeded Firestore data
 * reaches Room through the main screen. A Code 128 barcode image is written to a file and named by
 * the camera.image system property. The camera screen's result is then passed back to the scan
 * screen. The other tests seed Room directly to check lookup, the description photo and save
 * validation. Checks on Room and on the picture go through TestSupport.eventually rather than
 * being asserted once.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import app.database.Asset
import app.database.Building
import app.database.DescriptionRecord
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.TestSupport.context
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.TestSupport.put
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanAssetTest {
    /**
     * Holds the barcode image file; JUnit deletes the folder after each test.
     */
    @get:Rule val files = TemporaryFolder()
    private val assetDao get() = AssetsDatabases.getDatabase(context).getAssetDao()

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
    }

    @After fun tearDown() {
        // Removes the image path set by scan, so a later camera screen cannot read this test's
        // image.
        System.clearProperty("camera.image")
        TestSupport.startAfresh()
    }

    @Test fun aScannedNewBarcodeIsAddedThenFoundAgainAndMovedToAnotherDesk() {
        put("Users", "u1", mapOf("id" to "u1", "PID" to "u1", "role" to "companyadmin", "idCompany" to "c1"))
        // Buildings and descriptions are written to Firestore only; they must reach Room before
        // the scan form's spinners can list them.
        for ((id, name) in listOf("b1" to "HQ", "b2" to "Annex")) put("Building", id, mapOf("building" to name, "idCompany" to "c1", "updatedAt" to 1L))
        for ((id, name) in listOf("d1" to "Laptop", "d2" to "Screen")) put("Description", id, mapOf("description" to name, "idCompany" to "c1", "updatedAt" to 1L))
        Robolectric.buildActivity(MainActivity::class.java).setup() // keeps Room in step with Firestore
        // The buildings come back from Room as Annex, HQ, confirming the sync finished before the
        // form opens.
        TestSupport.eventually { assertEquals(listOf("Annex", "HQ"), runBlocking { AssetsDatabases.getDatabase(context).getBuildingDao().getAllBuildingNames() }) }

        var screen = open()
        // The scanned value fills the asset number; Find then reports that no asset has it.
        scan(screen, screen.binding.editorBinding.scanAssetNumberButton, "A-100")
        screen.binding.findAssetNumberButton.performClick()
        // A miss leaves the form open and makes the next save an insert.
        assertEquals("No asset with this asset number: a new asset is added on save.", screen.binding.editorBinding.statusText.text.toString())
        fill(screen, "Annex", "2", "D7", "Screen")
        screen.binding.saveButton.performClick()
        idle()
        assertTrue(screen.isFinishing)
        val added = docs("Asset").values.single()
        // The new asset carries the chosen spinner texts and the signed-in company c1.
        assertEquals(listOf("A-100", "Annex", "2", "D7", "Screen", "c1"), listOf("asset_Number", "building", "floor", "desk", "description", "idCompany").map { added[it] })
        // Exactly one modification exists, and it is an INSERT.
        assertEquals("INSERT", docs("AssetModification").values.single()["action"])
        TestSupport.eventually { assertEquals("D7", runBlocking { assetDao.findAssetByCode("A-100") }?.desk) }

        // This time the number is typed instead of scanned, and Find loads the stored asset into
        // every field.
        screen = open()
        screen.binding.editorBinding.assetNumberText.setText("A-100")
        screen.binding.findAssetNumberButton.performClick()
        idle()
        val editor = screen.binding.editorBinding
        assertEquals(listOf("Annex", "2", "D7", "Screen"), listOf(editor.buildingSpinner.selectedItem, editor.floorText.text.toString(), editor.deskText.text.toString(), editor.descriptionSpinner.selectedItem))
        editor.deskText.setText("D9")
        screen.binding.saveButton.performClick()
        idle()
        // There is still one asset, so the save updated it instead of adding another.
        assertEquals("D9", docs("Asset").values.single()["desk"])
        val change = docs("AssetModification").values.single { it["action"] == "UPDATE" }
        // The UPDATE record holds the move from D7 to D9 and u1 as the user who saved.
        assertEquals(listOf("D7", "D9", "u1"), listOf(change["old_desk"], change["new_desk"], change["who_modified"]))
        TestSupport.eventually { assertEquals("D9", runBlocking { assetDao.findAssetByCode("A-100") }?.desk) }
    }

    @Test fun anAssetIsFoundByItsAssetNumberOrSerialNumber() {
        runBlocking {
            // Seeded in Room only, so both lookups below read Room.
            assetDao.insertAsset(Asset("a1", "HQ", "1", "D1", "100", "S100", "Laptop", "2024-01-01 10:00:00"))
            assetDao.insertAsset(Asset("a2", "HQ", "3", "D5", "101", "S101", "Screen", "2024-01-02 10:00:00"))
            AssetsDatabases.getDatabase(context).getBuildingDao().insertBuilding(Building("b1", "HQ", "", "", "", ""))
            for (name in listOf("Laptop", "Screen")) AssetsDatabases.getDatabase(context).getDescriptionDao().insert(DescriptionRecord(name, name, ""))
        }
        // A 64 by 64 JPEG for Laptop is placed under the c1 Descriptions folder in the cache
        // directory; Screen gets no file.
        val photo = java.io.File(context.cacheDir, "storage-standin/c1/Descriptions/Laptop.jpg")
        photo.parentFile!!.mkdirs()
        ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", photo)
        // The verify screen hands over an asset number; the form shows that asset.
        var screen = open(Intent().putExtra("asset_Number", "100"))
        var editor = screen.binding.editorBinding
        assertEquals(listOf("HQ", "Laptop"), listOf(editor.buildingSpinner.selectedItem, editor.descriptionSpinner.selectedItem))
        // Robolectric gives createdFromResId -1 for a drawable not made from a resource, so -1
        // here means the photo file was loaded.
        TestSupport.eventually { assertEquals(-1, screen.binding.descriptionPicture.drawable?.let { shadowOf(it).createdFromResId }) } // the description's photo
        assertEquals(listOf("S100", "1", "D1"), listOf(editor.serialNumberText, editor.floorText, editor.deskText).map { it.text.toString() })
        assertEquals("a1", screen.currentAsset?.id)

        // A serial number typed and looked up.
        screen = open()
        editor = screen.binding.editorBinding
        editor.serialNumberText.setText("S101")
        screen.binding.findSerialNumberButton.performClick()
        idle()
        assertEquals(listOf("101", "3", "D5"), listOf(editor.assetNumberText, editor.floorText, editor.deskText).map { it.text.toString() })
        assertEquals("a2", screen.currentAsset?.id)
        // Screen has no photo file, so the no-photography placeholder resource is shown.
        TestSupport.eventually { assertEquals(R.drawable.ic_baseline_no_photography_24, screen.binding.descriptionPicture.drawable?.let { shadowOf(it).createdFromResId }) }

        // An unknown serial number: the next save adds a new asset.
        editor.serialNumberText.setText("S999")
        screen.binding.findSerialNumberButton.performClick()
        // Read with no idle in between, so a miss clears currentAsset before the click returns.
        assertEquals(null, screen.currentAsset)
        assertEquals("No asset with this serial number: a new asset is added on save.", editor.statusText.text.toString())
    }

    @Test fun aSaveWithoutANumberOrADescriptionIsRefused() {
        runBlocking { AssetsDatabases.getDatabase(context).getBuildingDao().insertBuilding(Building("b1", "HQ", "", "", "", "")) }
        val screen = open()
        // With both numbers blank, the number is checked first; the description is checked only
        // once a number is given.
        screen.binding.saveButton.performClick()
        idle()
        TestSupport.eventually { assertEquals("Please enter an asset number or a serial number", TestSupport.snackbar(screen)) }
        screen.binding.editorBinding.assetNumberText.setText("A-200")
        screen.binding.saveButton.performClick()
        idle()
        TestSupport.eventually { assertEquals("Please choose a description", TestSupport.snackbar(screen)) }
        // Neither refused save writes an asset or closes the screen.
        assertTrue(docs("Asset").isEmpty())
        assertTrue(!screen.isFinishing)
    }

    private fun open(intent: Intent = Intent()): ScanAssetActivity {
        // setClass keeps the extras of the given intent and points it at the scan screen; the
        // default empty Intent opens a blank form.
        val screen = Robolectric.buildActivity(ScanAssetActivity::class.java, intent.setClass(context, ScanAssetActivity::class.java)).setup().get()
        idle()
        return screen
    }

    private fun fill(screen: ScanAssetActivity, building: String, floor: String, desk: String, description: String) {
        val editor = screen.binding.editorBinding
        select(editor.buildingSpinner, building)
        editor.floorText.setText(floor)
        editor.deskText.setText(desk)
        select(editor.descriptionSpinner, description)
    }

    private fun select(spinner: Spinner, item: String) {
        // first throws NoSuchElementException when the item is not in the adapter, failing the
        // test.
        val position = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == item }
        spinner.setSelection(position)
    }

    private fun TestSupport.snackbar(screen: Activity): String? =
        screen.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Taps a scan button and lets the camera screen read a Code 128 barcode of the value. */
    private fun scan(screen: Activity, button: View, value: String) {
        // Encodes the value as a 400 by 160 bit matrix.
        val matrix = MultiFormatWriter().encode(value, BarcodeFormat.CODE_128, 400, 160)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 480) for (x in 0 until 640) {
            // The matrix is drawn black-on-white at offset (120, 160), covering x 120 to 519 and y
            // 160 to 319, inside a white 640 by 480 frame.
            val inCode = x in 120 until 120 + matrix.width && y in 160 until 160 + matrix.height && matrix[x - 120, y - 160]
            image.setRGB(x, y, if (inCode) 0 else 0xFFFFFF)
        }
        val file = files.newFile("code.png")
        ImageIO.write(image, "png", file)
        System.setProperty("camera.image", file.path)
        // Camera permission is granted first, so the button goes straight to the camera screen.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        button.performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        // The queued request's own intent is used to build the camera activity.
        val camera = Robolectric.buildActivity(CameraXScanner::class.java, started.intent).setup().get()
        idle()
        camera.requireViewById<View>(R.id.camera_capture_button).performClick()
        // Pressing capture reads the image; the camera screen finishes once it has a result.
        TestSupport.eventually { assertTrue(camera.isFinishing) }
        // The camera's result code and intent are delivered back to the scan screen as the answer
        // to its request.
        shadowOf(screen).receiveResult(started.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        idle()
    }

}
