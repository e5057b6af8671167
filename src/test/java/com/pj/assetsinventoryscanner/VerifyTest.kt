/*
 * Walks the three-step desk verification. Step one picks building, floor and desk from Compose
 * drop-downs, step two takes asset numbers typed in or returned by the scanner, and NO MORE ASSETS
 * writes the outcome to Firestore. Each seeded asset goes into both Room and Firestore's Asset
 * collection for company c1, so the screens find it and the checks can read the result. Assets
 * named at the desk keep it, and those left unnamed get a MISSING- desk. An asset from another
 * desk is moved here, and an unknown serial number opens ScanAssetActivity.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.database.Asset
import app.database.Building
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep3Activity
import com.pj.assetsinventoryscanner.TestSupport.docs
import com.pj.assetsinventoryscanner.TestSupport.idle
import com.pj.assetsinventoryscanner.data.AssetsDatabases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VerifyTest {
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
    }

    @After fun tearDown() = TestSupport.startAfresh()

    /** An asset in Room and in Firestore, as the sync leaves it. */
    private fun asset(id: String, desk: String, number: String, floor: String = "1") {
        runBlocking {
            AssetsDatabases.getDatabase(TestSupport.context).getAssetDao()
                .insertAsset(Asset(id, "HQ", floor, desk, number, "S$number", "Laptop", "2024-01-01"))
        }
        TestSupport.put("Asset", id, mapOf("building" to "HQ", "floor" to floor, "desk" to desk,
            "asset_Number" to number, "serial_Number" to "S$number", "description" to "Laptop", "idCompany" to "c1"))
    }

    private fun choose(label: String, option: String) {
        // The drop-downs' content descriptions are "Choose " followed by the field name.
        compose.onNodeWithContentDescription("Choose $label").performClick()
        compose.onNodeWithText(option).performClick()
        idle()
    }

    @Test fun verifyingTwoOfThreeAssetsMarksTheThirdMissing() {
        // The building goes only into Room, which is enough for the Building drop-down to offer
        // HQ.
        runBlocking { AssetsDatabases.getDatabase(TestSupport.context).getBuildingDao().insertBuilding(Building("HQ", "HQ", null, null, null, null)) }
        asset("a1", "D1", "100"); asset("a2", "D1", "101"); asset("a3", "D1", "102")
        val step1 = Robolectric.buildActivity(VerifyAssetActivity::class.java).setup().get()
        idle()
        choose("Building", "HQ"); choose("Floor", "1"); choose("Desk", "D1")
        compose.onNodeWithContentDescription("Verify Desk").performClick()
        idle()
        val toStep2 = shadowOf(step1).nextStartedActivity
        // Step two is built from the intent that step one started, so it receives the chosen
        // building, floor and desk.
        val step2 = Robolectric.buildActivity(VerifyAssetStep2Activity::class.java, toStep2).setup().get()
        idle()
        compose.onNodeWithText("Asset Number").performTextInput("100")
        compose.onNodeWithContentDescription("Check Asset Number").performClick()
        compose.onNodeWithContentDescription("Scan Asset Number").performClick()
        val scan = shadowOf(step2).nextStartedActivityForResult
        // The scanner's result is handed back as RESULT_OK with ScanValue 101, as if that number
        // had been scanned.
        shadowOf(step2).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("ScanValue", "101"))
        idle()
        compose.onNodeWithText("NO MORE ASSETS").performClick()
        idle()
        val assets = docs("Asset")
        // 100 was typed and 101 scanned, so only a3 moves to MISSING-D1.
        assertEquals(listOf("D1", "D1", "MISSING-D1"), listOf("a1", "a2", "a3").map { assets[it]!!["desk"] })
        // The actions are sorted because the order of the modification documents is not fixed: two
        // VERIFIED and one UPDATE.
        assertEquals(listOf("UPDATE", "VERIFIED", "VERIFIED"), docs("AssetModification").values.map { it["action"].toString() }.sorted())
        val toStep3 = shadowOf(step2).nextStartedActivity
        assertEquals(VerifyAssetStep3Activity::class.java.name, toStep3.component!!.className)
        Robolectric.buildActivity(VerifyAssetStep3Activity::class.java, toStep3).setup()
        compose.onNodeWithText("Step 3", substring = true).assertExists()
    }

    @Test fun anAssetOfAnotherDeskMovesHereAndAnUnknownOneIsHandedToScanAsset() {
        asset("a1", "D1", "100"); asset("a4", "D7", "103", floor = "2")
        // The intent is built directly with the desk extras, which skips step one.
        val step2 = Robolectric.buildActivity(VerifyAssetStep2Activity::class.java, Intent(TestSupport.context,
            VerifyAssetStep2Activity::class.java).putExtra("building", "HQ").putExtra("floor", "1").putExtra("desk", "D1")).setup().get()
        idle()
        // 103 is a4 at floor 2 desk D7, so checking it moves a4 to floor 1 desk D1.
        compose.onNodeWithText("Asset Number").performTextInput("103")
        compose.onNodeWithContentDescription("Check Asset Number").performClick()
        idle()
        compose.onNodeWithText("Serial Number").performTextInput("S999")
        compose.onNodeWithContentDescription("Check Serial Number").performClick()
        idle()
        // No asset has serial S999, so step two hands it to ScanAssetActivity in the serial_Number
        // extra.
        val unknown = shadowOf(step2).nextStartedActivity
        assertEquals(ScanAssetActivity::class.java.name, unknown.component!!.className)
        assertEquals("S999", unknown.getStringExtra("serial_Number"))
        // a1 was never named at D1, so finishing marks it MISSING-D1.
        compose.onNodeWithText("NO MORE ASSETS").performClick()
        idle()
        val assets = docs("Asset")
        assertEquals(listOf("1", "D1"), listOf(assets["a4"]!!["floor"], assets["a4"]!!["desk"]))
        assertEquals("MISSING-D1", assets["a1"]!!["desk"])
    }
}
