/*
 * Robolectric tests of the stock location settings and of user roles. SettingsActivity shows a
 * stock building, floor and desk, and saving stores them in shared preferences. For a company
 * admin the save also writes the company's Settings document; a user with no values of their own
 * takes the company's. EditUsersActivity lists the other users of the signed-in company, and a
 * role picked in a dialog is written to that user's document. A later start through LoginActivity
 * then reads the role. Two buildings are inserted into Room before each test so the building
 * spinner has items.
 */
package com.pj.assetsinventoryscanner

import android.app.Activity
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.database.Building
import com.pj.assetsinventoryscanner.Activities.EditUsersActivity
import com.pj.assetsinventoryscanner.Activities.LoginActivity
import com.pj.assetsinventoryscanner.Activities.MainActivity
import com.pj.assetsinventoryscanner.Activities.SettingsActivity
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsUsersTest {
    /**
     * Mode 0 is MODE_PRIVATE; this one file holds both the stock keys and the User, CompanyID and
     * Role keys.
     */
    private val preferences get() = context.getSharedPreferences("Assets_Inventory_Scanner", 0)
    /**
     * A key that was never written reads as null.
     */
    private val stock get() = listOf("StockBuilding", "StockFloor", "StockDesk").map { preferences.getString(it, null) }

    @Before fun setUp() {
        TestSupport.startAfresh()
        TestSupport.signIn()
        runBlocking {
            val buildings = AssetsDatabases.getDatabase(context).getBuildingDao()
            for ((id, name) in listOf("b1" to "HQ", "b2" to "Annex")) buildings.insertBuilding(Building(id, name, "", "", "", ""))
        }
    }

    @After fun tearDown() {
        // Removes the account set for the login path in the role test.
        System.clearProperty("app.account")
        TestSupport.startAfresh()
    }

    @Test fun anAdminSavesTheStockLocationForTheCompanyAndSeesItOnComingBack() {
        user("u1", "companyadmin")
        var settings = open()
        assertEquals(listOf("NOT DEFINED", "NOT DEFINED", "NOT DEFINED"), shown(settings))
        // Position 0 holds an entry ahead of the buildings, which follow as Annex, HQ, so Annex
        // sits at 1 + 0 = 1.
        settings.binding.buildingSpinner.setSelection(1 + listOf("Annex", "HQ").indexOf("Annex"))
        settings.binding.stockFloorText.setText("0")
        settings.binding.stockDeskText.setText("STOCK")
        // Saving asks for confirmation; pressing the positive button stores the values and
        // finishes the screen.
        settings.binding.saveButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(listOf("Annex", "0", "STOCK"), stock)
        // The company document is keyed by the company id, c1.
        assertEquals(listOf("Annex", "0", "STOCK", "c1"), listOf("building", "floor", "desk", "idCompany").map { docs("Settings")["c1"]!![it] })

        settings = open()
        assertEquals(listOf("Annex", "0", "STOCK"), shown(settings))
        assertEquals("Annex", settings.binding.buildingSpinner.selectedItem)
    }

    @Test fun anUnsetStockLocationIsFilledFromTheCompanysAndAnOwnOneIsKept() {
        user("u1", "User")
        // The company c1 has stock settings while this device has none of its own.
        put("Settings", "c1", mapOf("building" to "HQ", "floor" to "1", "desk" to "ST1", "idCompany" to "c1", "updatedAt" to 5L, "deleted" to "No"))
        var settings = open()
        assertEquals(listOf("HQ", "1", "ST1"), shown(settings))
        TestSupport.eventually { assertTrue(TestSupport.snackbar(settings).orEmpty().startsWith("The stock settings were updated using company settings")) }
        // A plain user's save keeps the adopted company values in preferences.
        settings.binding.saveButton.performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(listOf("HQ", "1", "ST1"), stock)

        // commit writes synchronously, so the next settings screen sees these values.
        preferences.edit().putString("StockBuilding", "Annex").putString("StockFloor", "2").putString("StockDesk", "ST9").commit()
        settings = open()
        assertEquals(listOf("Annex", "2", "ST9"), shown(settings))
        // Local values win: no snackbar appears, and the company document keeps updatedAt 5, so
        // nothing was written back.
        assertEquals(null, TestSupport.snackbar(settings))
        assertEquals(5L, docs("Settings")["c1"]!!["updatedAt"])
    }

    @Test fun anAdminGivesANewUserARoleAndTheUsersNextStartReachesTheMainScreenWithIt() {
        user("u1", "companyadmin")
        user("u2", "User")
        user("u3", "User")
        user("u4", "newuser")
        // x9 belongs to company c2 and must not be listed.
        put("Users", "x9", mapOf("id" to "x9", "PID" to "x9", "firstName" to "Other", "idCompany" to "c2", "role" to "newuser"))
        val screen = Robolectric.buildActivity(EditUsersActivity::class.java).setup().get()
        idle()
        val users = screen.requireViewById<ListView>(R.id.usersList)
        val rows = { (0 until users.adapter.count).map { users.adapter.getItem(it).toString() } }
        // The signed-in admin u1 and x9 are left out; each row shows first and last name, e-mail
        // and role.
        assertEquals(listOf("Fu2 Lu2 (u2@example.com): User", "Fu3 Lu3 (u3@example.com): User", "Fu4 Lu4 (u4@example.com): newuser"), rows())
        // Position 2 is u4, the newuser.
        users.performItemClick(null, 2, 2)
        val roles = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Choice 1 in the role dialog is User, as the stored role then shows.
        roles.performItemClick(null, 1, 1)
        idle()
        assertEquals("User", docs("Users")["u4"]!!["role"])
        assertEquals("Fu4 Lu4 (u4@example.com): User", rows()[2])

        // u4 signs in on a device of its own.
        preferences.edit().clear().commit()
        // The account fields are joined with semicolons: id, first name, last name, e-mail.
        System.setProperty("app.account", "u4;Fu4;Lu4;u4@example.com")
        // The screen the launch ends on must be MainActivity, and preferences must then hold u4's
        // id, company c1 and role User.
        val shown = LaunchApp.follow(LaunchApp.start(Intent(context, LoginActivity::class.java)))
        assertTrue(shown is MainActivity)
        assertEquals(listOf("u4", "c1", "User"), listOf("User", "CompanyID", "Role").map { preferences.getString(it, null) })
    }

    private fun open(): SettingsActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        return settings
    }

    private fun shown(settings: SettingsActivity) =
        listOf(settings.binding.stockBuildingText, settings.binding.stockFloorText, settings.binding.stockDeskText).map { it.text.toString() }

    /**
     * Every user is in company c1; names and e-mail come from the id, so u4 becomes Fu4 Lu4.
     */
    private fun user(id: String, role: String) = put("Users", id, mapOf("id" to id, "PID" to id, "firstName" to "F$id", "lastName" to "L$id",
        "eMail" to "$id@example.com", "idCompany" to "c1", "company" to "Acme", "role" to role))


}
