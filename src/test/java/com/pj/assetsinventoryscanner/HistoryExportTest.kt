/*
 * Checks the modification history screens and the export of asset modifications, using Firestore
 * documents written to the store before each screen starts. change builds one asset modification
 * whose asset, serial and new desk carry the index n, so rows can be named A0 to A29. The first
 * test pages through the asset history and reads the building history text. The second exports a
 * period twice and reads back each document's change_sent flag.
 */
package com.pj.assetsinventoryscanner

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performClick
import com.pj.assetsinventoryscanner.Activities.ShowAllAssetModifications
import com.pj.assetsinventoryscanner.Activities.ShowAllBuildingModificationsActivity
import com.pj.assetsinventoryscanner.Activities.ui.theme.ExportBulkAssetModificationsActivity
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HistoryExportTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
    }

    @After fun tearDown() = TestSupport.startAfresh()

    /**
     * Reads the unmerged tree, so each text node is one entry. Entries are joined by | and a
     * node's several texts by commas, giving a string the first card can be matched against by
     * prefix.
     */
    private fun shown(): String = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
        .fetchSemanticsNodes().joinToString("|") { it.config[SemanticsProperties.Text].joinToString().trim() }

    /** Writes a document without waiting: the screen started next waits for the store. */
    private fun put(collection: String, id: String, fields: Map<String, Any?>) {
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields)
    }

    /** A change to asset A[n] as the repository logs it. */
    private fun change(n: Int, date: String, company: String = "c1", sent: String = "No") =
        put("AssetModification", "m$n", mapOf("action" to "UPDATE", "who_modified" to "u1", "date_modified" to date,
            "old_building" to "HQ", "old_floor" to "1", "old_desk" to "D1", "old_asset_Number" to "A$n",
            "old_serial_Number" to "S$n", "old_description" to "Laptop", "new_building" to "HQ", "new_floor" to "2",
            "new_desk" to "D$n", "new_asset_Number" to "A$n", "new_serial_Number" to "S$n", "new_description" to "Laptop",
            "idCompany" to company, "change_sent" to sent, "updatedAt" to 1000L + n))

    @Test fun historyShowsTheNewest25ThenTheRestAndBothBuildingChanges() {
        // n from 0 to 29 gives dates 2024-03-01 to 2024-03-30, so A29 is the newest and A0 the
        // oldest; updatedAt also rises with n.
        for (n in 0 until 30) change(n, "2024-03-%02d 10:00:00".format(n + 1))
        put("BuildingModification", "b1", mapOf("action" to "UPDATE", "who_modified" to "u1", "date_modified" to "2024-03-02 10:00:00",
            "old_building" to "HQ", "new_building" to "Head Office", "idCompany" to "c1", "change_sent" to "No"))
        put("BuildingModification", "b2", mapOf("action" to "INSERT", "who_modified" to "u1", "date_modified" to "2024-03-01 10:00:00",
            "new_building" to "Annex", "idCompany" to "c1", "change_sent" to "No"))
        val history = Robolectric.buildActivity(ShowAllAssetModifications::class.java).setup().get()
        idle()
        // Newest first: the card shows the new values (HQ-2-D29) beside the old ones (HQ-1-D1).
        assertEquals(25, history.viewModel.itemsState.value.size)
        assertTrue(shown().startsWith("UPDATE|2024-03-30 10:00:00|u1|Asset: A29|Serial Nr.: S29|HQ-2-D29|Descr: Laptop|Asset: A29|Serial Nr.: S29|HQ-1-D1|"))
        val list = compose.onNode(hasScrollToIndexAction())
        // Index 24 is the last card of the first page of 25; scrolling to it loads the remaining
        // 5.
        list.performScrollToIndex(24)
        idle()
        assertEquals(30, history.viewModel.itemsState.value.size)
        list.performScrollToIndex(29)
        // A0, the oldest, is reached only after both pages, and tapping it starts a screen with
        // asset_Number A0.
        compose.onNodeWithText("Asset: A0").performClick()
        assertEquals("A0", shadowOf(history).nextStartedActivity.getStringExtra("asset_Number"))
        compose.onNodeWithContentDescription("Multiple Row").performClick()
        compose.onNodeWithText("Modified by").assertExists()

        val buildings = Robolectric.buildActivity(ShowAllBuildingModificationsActivity::class.java).setup().get()
        idle()
        val lines = buildings.binding.modificationsText.text.lines()
        // The building text lists the oldest first, unlike the asset cards, and an INSERT without
        // old_building prints it as null.
        assertTrue(lines[0].startsWith(" Action: INSERT Date: 2024-03-01 10:00:00 Modified by: u1 OLD Building: null"))
        assertTrue(lines[1].startsWith(" Action: UPDATE Date: 2024-03-02 10:00:00 Modified by: u1 OLD Building: HQ"))
        assertTrue(lines[1].contains("NEW Building: Head Office"))
    }

    @Test fun exportingARangeMarksItsUnsentChangesSentAndFindsNoneTheSecondTime() {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The ten changes dated today fall in the period. m10 is dated outside it, m11 is already
        // sent and m12 belongs to company c2, so 10 are found.
        for (n in 0 until 10) change(n, "$today 10:0$n:00")
        change(10, "2020-01-01 10:00:00")
        change(11, "$today 11:00:00", sent = "Yes")
        change(12, "$today 11:00:00", company = "c2")
        // The period chosen is the screen's own: today (included) to tomorrow (not included).
        Robolectric.buildActivity(ExportBulkAssetModificationsActivity::class.java).setup()
        idle()
        compose.onNodeWithText("EXPORT MODIFICATIONS").performClick()
        idle()
        compose.onNodeWithText("Found: 10 modifications").assertExists()
        compose.onNodeWithText("Asset: A0").assertExists()
        // After the export, m0 to m9 and the already sent m11 read Yes, while m10 and m12 stay No.
        // Keys are sorted by their number, so m10 comes after m9.
        assertEquals((0..11).map { "m$it=" + if (it == 10) "No" else "Yes" } + "m12=No",
            docs("AssetModification").map { it.key + "=" + it.value["change_sent"] }.sortedBy { it.substringBefore("=").drop(1).toInt() })
        compose.onNodeWithText("EXPORT MODIFICATIONS").performClick()
        idle()
        // The second export finds nothing, since the first marked every change in range as sent.
        compose.onNodeWithText("Found: 0 modifications").assertExists()
        compose.onNodeWithText("There are no modifications to export in this period.").assertExists()
    }
}
