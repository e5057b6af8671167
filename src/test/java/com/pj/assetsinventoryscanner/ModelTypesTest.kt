/*
 * Robolectric and Compose UI tests of model types. They cover adding, searching, editing and
 * deleting types from the list screen, refusing a duplicate or blank name, and syncing a stored
 * type into Room. They also cover picking a newly added type on the description form. Screens
 * starts and closes the activities. The block given to forResult acts on the screen opened from
 * the given one. Each test checks both the Compose tree and stored data: the Room dao from
 * getDatabase and the ModelType documents from TestSupport.docs. A fixed phone-size qualifier
 * applies to the whole class.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import app.database.ModelType
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity
import com.pj.assetsinventoryscanner.Activities.AddEditModelTypeActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.ModelTypeActivity
import com.pj.assetsinventoryscanner.data.AssetsDatabases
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ModelTypesTest {
    /**
     * An empty compose rule sets no content of its own; it finds nodes in whatever activities
     * Screens starts.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val screens = Screens()
    /**
     * A getter, so every use asks getDatabase afresh instead of keeping one database across
     * startAfresh resets.
     */
    private val dao get() = AssetsDatabases.getDatabase(TestSupport.context).getModelTypeDao()

    @Before fun setUp() = TestSupport.startAfresh()

    /** Closes the screens left open and runs what they left on the main looper (a dropped Compose dispatch hangs later tests). */
    @After fun tearDown() {
        // The screens are closed before the reset, so nothing they still run meets the freshly
        // reset state.
        screens.closeAll()
        TestSupport.startAfresh()
    }



    /**
     * A text field is picked by its label: the node must accept text input and carry exactly the
     * label text.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label))

    private fun add(list: ModelTypeActivity, name: String) {
        compose.onNodeWithContentDescription("Add model type").performClick()
        // The add form opens over the list, so the typing and the save happen on that form.
        screens.forResult(list) {
            field("Model Type").performTextReplacement(name)
            compose.onAllNodesWithText("Save").onLast().performClick() // the screen on top
        }
    }

    /**
     * fetchSemanticsNode throws unless exactly one node has the text, so calling shown is itself
     * the assertion.
     */
    private fun shown(vararg names: String) = names.map { compose.onNodeWithText(it).fetchSemanticsNode() }

    private fun openMain(): MainActivity {
        TestSupport.signIn()
        TestSupport.put("Users", "u1", mapOf("role" to "companyadmin", "idCompany" to "c1"))
        return screens.start(Intent(TestSupport.context, MainActivity::class.java)) as MainActivity
    }

    @Test fun addSearchEditAndDeleteModelTypesFromTheMainScreen() {
        val main = openMain()
        compose.onNodeWithContentDescription("Menu").performClick()
        compose.onNodeWithText("Model Types").performClick()
        // The drawer tap only queues an intent; the list screen is started from the intent the
        // main screen queued.
        val list = screens.start(shadowOf(main).nextStartedActivity) as ModelTypeActivity
        listOf("Laptop", "Screen", "Thin Client").forEach { add(list, it) }
        shown("Laptop", "Screen", "Thin Client")

        // EEN matches Screen alone, so the search ignores case: Thin Client has "ien" but not
        // "een", and Laptop has neither.
        field("Search").performTextReplacement("EEN")
        shown("Screen")
        compose.onNodeWithText("Laptop").assertDoesNotExist()
        compose.onNodeWithText("Thin Client").assertDoesNotExist()
        // Clearing the search brings back all three names before the edit and delete steps look
        // them up.
        field("Search").performTextReplacement("")

        compose.onNodeWithText("Screen").performClick()
        compose.onNodeWithText("EDIT").performClick()
        screens.forResult(list) {
            field("Model Type").performTextReplacement("Monitor")
            compose.onNodeWithText("Save").performClick()
        }
        compose.onNodeWithText("Laptop").performClick()
        compose.onNodeWithText("DELETE").performClick()
        // Delete asks for confirmation in a platform alert dialog, whose positive button is
        // pressed through the Robolectric shadow.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSupport.idle()

        shown("Monitor", "Thin Client")
        compose.onNodeWithText("Laptop").assertDoesNotExist()
        // Room lists only the live names, while the store keeps Laptop marked deleted Yes instead
        // of removing its document.
        assertEquals(listOf("Monitor", "Thin Client"), runBlocking { dao.getAllModelTypeTexts() })
        assertEquals(mapOf("Laptop" to "Yes", "Monitor" to "No", "Thin Client" to "No"),
            TestSupport.docs("ModelType").values.associate { it["modelTypeText"] to it["deleted"] })
    }

    @Test fun aModelTypeWhoseIdADeskLocationAlsoHasIsStoredByTheSync() {
        // A desk location with id k1 exists before the main screen starts. A model type later
        // written under the same id still has to reach Room, so the sync keeps the two
        // collections' ids apart.
        TestSupport.put("DeskLocation", "k1", mapOf("desk" to "D1", "idCompany" to "c1", "updatedAt" to 100L, "deleted" to "No"))
        openMain()
        TestSupport.put("ModelType", "k1", mapOf("modelTypeText" to "Tablet", "idCompany" to "c1", "updatedAt" to 100L, "deleted" to "No"))
        assertEquals(listOf("Tablet"), runBlocking { dao.getAllModelTypeTexts() })
    }

    @Test fun aNameThatExistsAndABlankNameAreRefused() {
        TestSupport.signIn()
        // Laptop is inserted into Room only, not the store, yet the save below is refused, so the
        // duplicate check reads Room.
        runBlocking { dao.insertModelType(ModelType("m1", "Laptop")) }
        val add = screens.start(Intent(TestSupport.context, AddEditModelTypeActivity::class.java).putExtra("action", "ADD"))
        field("Model Type").performTextReplacement("Laptop")
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("ModelType already exists!").assertExists()
        // Advances the Compose clock ten seconds between the two attempts, so timed UI from the
        // first save has run before the second.
        compose.mainClock.advanceTimeBy(10_000)
        field("Model Type").performTextReplacement("")
        compose.onNodeWithText("Save").performClick()
        compose.onNodeWithText("Fields can not be empty!").assertExists()
        // Neither refused save closes the form, and neither writes a ModelType document.
        assertFalse(add.isFinishing)
        assertEquals(emptyMap<String, Any>(), TestSupport.docs("ModelType"))
    }

    @Test fun aModelTypeAddedFromTheDescriptionScreenCanBeChosenThere() {
        openMain()
        val description = screens.start(Intent(TestSupport.context, AddEditDescriptionActivity::class.java)
            .putExtra("action", "ADD")) as AddEditDescriptionActivity
        compose.onNodeWithText("Modify Model Types").performClick()
        screens.forResult(description) {
            // Inside this block, it is the model type list opened from the description form;
            // finishing it hands control back to the form.
            add(it as ModelTypeActivity, "Tablet")
            it.finish()
        }
        compose.onNodeWithContentDescription("").performClick()
        compose.onNodeWithText("Tablet").performClick()
        // The chosen name ends up in the form's view model.
        assertEquals("Tablet", description.viewModel.modelTypeText.value)
    }
}
