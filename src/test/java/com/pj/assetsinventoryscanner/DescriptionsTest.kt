/*
 * Drives the description screens under Robolectric: the add/edit form is Compose, reached through
 * an empty compose rule, while the list screen's spinner and image are plain views. Screens starts
 * and follows activities and closes them in tearDown; `add` and `edit` walk from the list to the
 * form and back, and `takePhoto` and `pickFromGallery` give the form a camera picture or a gallery
 * URI. The first test renames a description with a new photo and checks the Room rows, the
 * company's assets, the remote document marked deleted and the stored JPEG. The second checks that
 * a rename reaches only that company's matching assets, and the third checks a gallery pick and
 * the refusal of a blank description.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.database.DescriptionRecord
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity
import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

/** The screen is tall enough for the whole form; native graphics decode the camera's picture file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class DescriptionsTest {
    /**
     * The empty compose rule starts no activity itself; it finds nodes in the Compose content of
     * the activities the test starts.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val screens = Screens()
    /**
     * A getter, so each read calls getDatabase again instead of keeping one instance across the
     * resets.
     */
    private val db get() = AssetsDatabases.getDatabase(TestSupport.context)

    @Before fun setUp() = TestSupport.startAfresh()
    /**
     * Closes the screens left open and runs what they left on the main looper: a Compose dispatch
     * dropped there would keep the next test's Compose from ever getting idle.
     */
    @After fun tearDown() {
        screens.closeAll()
        System.clearProperty("camera.image")
        TestSupport.startAfresh()
    }



    /**
     * Reads every adapter item as text, in adapter order; with no adapter set, the list is empty.
     */
    private fun spinner(a: DescriptionsActivity): List<String> =
        a.binding.descriptionSpinner.adapter.let { ad -> (0 until (ad?.count ?: 0)).map { ad.getItem(it).toString() } }

    /**
     * Collects every TextView's text in the window, depth first, so a validation message can be
     * found without knowing its view id.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Writes a black 64x48 PNG to seen.png in the cache directory, overwriting it on every call.
     */
    private fun picture(): File = File(TestSupport.context.cacheDir, "seen.png").also {
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", it)
    }

    /** Picks a picture in the gallery: the chooser hands back a content URI of the device's media. */
    private fun pickFromGallery(editor: Activity) {
        // The upload button asks for a result through a chooser; the test answers with a media
        // content URI whose bytes come from picture().
        compose.onNodeWithText("UPLOAD PHOTO").performClick()
        val asked = shadowOf(editor).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, asked.intent.action)
        val uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7")
        // The shadow content resolver serves the supplier's stream for that URI, so the form can
        // read image bytes without a real media provider.
        shadowOf(editor.contentResolver).registerInputStreamSupplier(uri) { picture().inputStream() }
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, Intent().setData(uri))
        TestSupport.idle()
    }

    /** Takes a picture with the camera screen and hands its result back; returns the picture's URI. */
    private fun takePhoto(editor: Activity): String {
        // Points camera.image at a fresh picture and grants the camera permission before the
        // camera screen is opened.
        System.setProperty("camera.image", picture().path)
        shadowOf(TestSupport.context as Application).grantPermissions(Manifest.permission.CAMERA)
        // [0] picks the first node with this text, in case more than one is on screen.
        compose.onAllNodesWithText("TAKE PHOTO")[0].performClick()
        return screens.forResult(editor) { camera ->
            camera.requireViewById<View>(R.id.camera_capture_button).performClick()
            // Runs the looper one step at a time, for up to 200 rounds, until the camera screen is
            // finishing.
            repeat(200) { if (!camera.isFinishing) TestSupport.idle(1) }
        }!!.getStringExtra("TakePicture")!!
    }

    /**
     * Maps a storage path to a file under the cache directory, where the test reads stored images
     * back.
     */
    private fun stored(path: String) = File(TestSupport.context.cacheDir, "storage-standin/$path")

    /**
     * Replaces the text of the first editable field on screen.
     */
    private fun type(text: String) = compose.onAllNodes(hasSetTextAction())[0].performTextReplacement(text)

    private fun add(list: DescriptionsActivity, description: String, modelType: String): DescriptionsActivity {
        list.binding.addDescription.performClick()
        val add = screens.next(list)
        type(description)
        // The node with an empty content description is clicked first, so that the model type can
        // then be clicked by its text.
        compose.onNodeWithContentDescription("").performClick()
        compose.onNodeWithText(modelType).performClick()
        compose.onNodeWithText("Save").performClick()
        TestSupport.idle()
        // Save is idled before the list screen it starts is followed.
        return screens.next(add) as DescriptionsActivity
    }

    private fun edit(list: DescriptionsActivity, description: String): AddEditDescriptionActivity {
        // The selection is idled before Edit is clicked, so the screen has taken in the chosen
        // description.
        list.binding.descriptionSpinner.setSelection(spinner(list).indexOf(description))
        TestSupport.idle()
        list.binding.editDescription.performClick()
        return screens.next(list) as AddEditDescriptionActivity
    }

    @Test fun addRenameWithAPictureAndDeleteDescriptions() {
        TestSupport.signIn()
        TestSupport.put("Users", "u1", mapOf("role" to "companyadmin", "idCompany" to "c1"))
        // Seeds two model types for company c1, which the form offers to choose from.
        for (type in listOf("Laptop", "Phone"))
            TestSupport.put("ModelType", type, mapOf("modelTypeText" to type, "idCompany" to "c1", "updatedAt" to 1L))
        // Both assets carry Desk Phone, the name that gets renamed later, so the rename can be
        // checked on them.
        for ((id, number) in listOf("a1" to "100", "a2" to "101"))
            TestSupport.put("Asset", id, mapOf("asset_Number" to number, "description" to "Desk Phone", "building" to "HQ",
                "floor" to "1", "desk" to "D1", "idCompany" to "c1", "updatedAt" to 5L))
        val main = screens.start(Intent(TestSupport.context, MainActivity::class.java)) as MainActivity
        main.binding.descriptionsCount.performClick()
        // add returns the list screen it came back to, so Desk Phone is added first, then Chair.
        var list = add(add(screens.next(main) as DescriptionsActivity, "Desk Phone", "Phone"), "Chair", "Laptop")
        assertEquals(listOf("Chair", "Desk Phone"), spinner(list))

        var editor = edit(list, "Desk Phone")
        // The photo's URI names a file that is not empty.
        assertTrue(File(Uri.parse(takePhoto(editor)).path!!).length() > 0)
        type("Office Phone")
        compose.onNodeWithText("Save").performClick()
        TestSupport.idle()
        list = screens.next(editor) as DescriptionsActivity
        editor = edit(list, "Chair")
        compose.onNodeWithText("Delete").performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()
        list = screens.next(editor) as DescriptionsActivity

        assertEquals(listOf("Office Phone"), spinner(list))
        assertEquals(listOf("Office Phone"), runBlocking { db.getDescriptionDao().getAllDescriptions() })
        // The model type chosen when the description was added survives the rename.
        assertEquals("Phone", runBlocking { db.getDescriptionDao().findModelTypeText("Office Phone") })
        // Both local assets that had the old name now carry the new one.
        assertEquals(listOf("Office Phone", "Office Phone"),
            runBlocking { listOf("100", "101").map { db.getAssetDao().findAssetByCode(it)?.description } })
        assertEquals("Yes", TestSupport.docs("Description").values.single { it["description"] == "Chair" }["deleted"])
        // The picture is stored by company id and description name as a .jpg; its first two bytes
        // must be FF D8, the JPEG start marker.
        val jpeg = stored("c1/Descriptions/Office Phone.jpg").readBytes()
        assertEquals(listOf(0xFF, 0xD8), jpeg.take(2).map { it.toInt() and 0xFF })
        // The list screen shows the stored picture as a bitmap.
        assertTrue(list.binding.descriptionImage.drawable is BitmapDrawable)
    }

    @Test fun aRenameReachesOnlyTheCompanysAssetsOfTheOldName() {
        TestSupport.signIn()
        TestSupport.put("Description", "d1", mapOf("description" to "Phone", "modelTypeText" to "Phone", "idCompany" to "c1"))
        // The description exists both as a remote document and as a Room row, with the same id d1.
        runBlocking { db.getDescriptionDao().insert(DescriptionRecord("d1", "Phone", "Phone")) }
        // a1 matches both company and name, a2 has the name under company c2, and a3 is in c1 with
        // another name.
        TestSupport.put("Asset", "a1", mapOf("description" to "Phone", "idCompany" to "c1"))
        TestSupport.put("Asset", "a2", mapOf("description" to "Phone", "idCompany" to "c2"))
        TestSupport.put("Asset", "a3", mapOf("description" to "Laptop", "idCompany" to "c1"))
        val editor = screens.start(Intent(TestSupport.context, AddEditDescriptionActivity::class.java)
            .putExtra("action", "EDIT").putExtra("description", "Phone")) as AddEditDescriptionActivity
        type("Mobile Phone")
        compose.onNodeWithText("Save").performClick()
        TestSupport.idle()

        // Only a1 is renamed; a2 and a3 keep their descriptions.
        assertEquals(mapOf("a1" to "Mobile Phone", "a2" to "Phone", "a3" to "Laptop"),
            TestSupport.docs("Asset").mapValues { it.value["description"] })
        assertEquals("Mobile Phone", TestSupport.docs("Description")["d1"]!!["description"])
        // After a successful save, the editor closes itself.
        assertTrue(editor.isFinishing)
    }

    @Test fun aGalleryPictureIsTakenUpButAnEmptyDescriptionIsRefused() {
        TestSupport.signIn()
        val add = screens.start(Intent(TestSupport.context, AddEditDescriptionActivity::class.java).putExtra("action", "ADD"))
                as AddEditDescriptionActivity
        pickFromGallery(add)
        // The view model keeps the picked URI as it came and flags the image as changed.
        assertEquals(listOf("content://com.android.providers.media.documents/document/image%3A7", true),
            listOf(add.viewModel.imageUri.value, add.viewModel.imageChanged.value))

        // Whitespace alone counts as empty, so Save is refused with a message and the screen stays
        // open.
        type("  ")
        compose.onNodeWithText("Save").performClick()
        TestSupport.idle()
        assertTrue(texts(add.window.decorView).contains("Description field and model Type can not be empty"))
        assertFalse(add.isFinishing)
        // The refused save writes no Description document.
        assertTrue(TestSupport.docs("Description").isEmpty())
    }
}
