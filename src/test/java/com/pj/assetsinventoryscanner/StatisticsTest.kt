/*
 * Checks the Statistics screen's counts against ten assets that setUp puts into Room, spread over
 * two buildings and three descriptions, with desk and floor names repeated. The tests pick options
 * from Compose drop-downs by content description and option text. They then read every text node
 * in order and cut out the section they need between heading texts. First come the counts per
 * building, floor and desk for one description. Choosing a building, then a floor, then a desk
 * narrows the per-description counts at that location.
 */
package com.pj.assetsinventoryscanner

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.database.Asset
import app.database.Building
import app.database.DescriptionRecord
import com.pj.assetsinventoryscanner.Activities.Statistics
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class StatisticsTest {
    /**
     * An empty rule, because Robolectric starts the activity and the rule only finds its Compose
     * content.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
        val db = AssetsDatabases.getDatabase(TestSupport.context)
        runBlocking {
            listOf("HQ", "Annex").forEach { db.getBuildingDao().insertBuilding(Building(it, it, null, null, null, null)) }
            listOf("Laptop", "Phone", "Screen").forEach { db.getDescriptionDao().insert(DescriptionRecord(it, it, "PC")) }
            // Desk and floor names recur across floors and buildings: each count must keep them apart.
            listOf("HQ/1/D1/Laptop", "HQ/1/D1/Laptop", "HQ/1/D1/Screen", "HQ/1/D2/Phone", "HQ/2/D5/Laptop",
                "HQ/2/D5/Phone", "HQ/2/D6/Screen", "Annex/1/D1/Laptop", "Annex/1/D1/Screen", "Annex/1/D1/Screen")
                .forEachIndexed { i, place ->
                    val (building, floor, desk, description) = place.split("/")
                    // Index i gives id a<i>, asset number i and serial S<i>. For example,
                    // "Annex/1/D1/Laptop" at index 7 becomes a7, numbered 7, at Annex floor 1 desk
                    // D1.
                    db.getAssetDao().insertAsset(Asset("a$i", building, floor, desk, "$i", "S$i", description, null))
                }
        }
    }

    @After fun tearDown() = TestSupport.startAfresh()

    /** The screen's texts in order, trimmed, joined by "|". */
    private fun shown(): String = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), true)
        .fetchSemanticsNodes().joinToString("|") { it.config[SemanticsProperties.Text].joinToString().trim() }

    private fun choose(label: String, option: String) {
        compose.onNodeWithContentDescription(label).performClick()
        compose.onNodeWithText(option).performClick()
        idle()
    }

    @Test fun showsTheCountsOfADescriptionAndOfABuildingFloorAndDesk() {
        Robolectric.buildActivity(Statistics::class.java).setup()
        idle()
        choose("Description", "Laptop")
        assertEquals("Statistics: Laptop", shown().substringAfterLast("|"))
        // There are three HQ laptops, two at floor 1 D1 and one at floor 2 D5, and one Annex
        // laptop. Buildings are listed by name.
        assertEquals("Annex|1|HQ|3", shown().substringAfter("per building|").substringBefore("|Assets per floor"))
        assertEquals("Annex|1|1|HQ|1|2|HQ|2|1", shown().substringAfter("per floor|").substringBefore("|Assets per desk"))
        // Annex/1/D1 and HQ/1/D1 share the desk name D1 but are counted apart: 1 and 2.
        assertEquals("Annex|1|D1|1|HQ|1|D1|2|HQ|2|D5|1", shown().substringAfter("per desk|").substringBefore("|Descriptions"))
        choose("Choose Building", "HQ")
        // All of HQ: Phone counts D2 and D5 for 2, and Screen counts floor 1 D1 and floor 2 D6 for
        // 2.
        assertEquals("Laptop|3|Phone|2|Screen|2", atLocation())
        choose("Choose Floor", "1")
        // Floor 1 of HQ alone leaves two laptops at D1, one phone at D2 and one screen at D1.
        assertEquals("Laptop|2|Phone|1|Screen|1", atLocation())
        choose("Choose Desk", "D1")
        assertEquals("Laptop|2|Screen|1", atLocation())
    }

    /**
     * The location counts sit between the Desk drop-down's label and the Statistics heading.
     */
    private fun atLocation() = shown().substringAfter("|Desk|").substringBefore("|Statistics")
}
