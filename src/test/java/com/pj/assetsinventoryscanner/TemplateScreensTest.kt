/*
 * Smoke tests for two screens outside the inventory flow. The bottom-navigation activity must
 * switch its action bar title, selected item and fragment text among its three tabs. AssetActivity
 * must start without finishing.
 */
package com.pj.assetsinventoryscanner

import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pj.assetsinventoryscanner.TestSupport.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateScreensTest {
    @Test fun bottomNavigationSwitchesBetweenItsThreeTabs() {
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        idle()
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // The current tab's fragment shows its text under one of these two ids, so the elvis takes
        // whichever is present.
        fun shown() = listOf(activity.supportActionBar!!.title.toString(), navView.selectedItemId,
            (activity.findViewById<TextView>(R.id.text_home) ?: activity.findViewById(R.id.text_dashboard)).text.toString())

        assertEquals(listOf("Home", R.id.navigation_home, "Home"), shown())
        // Setting selectedItemId goes through the same selection handling as a tap. The idle that
        // follows lets the fragment change commit before shown() reads it.
        navView.selectedItemId = R.id.navigation_dashboard
        idle()
        assertEquals(listOf("Dashboard", R.id.navigation_dashboard, "This is the dashboard"), shown())
        navView.selectedItemId = R.id.navigation_notifications
        idle()
        assertEquals(listOf("Notifications", R.id.navigation_notifications, "Notifications"), shown())
    }

    @Test fun assetScreenOpens() {
        val activity = Robolectric.buildActivity(AssetActivity::class.java).setup().get()
        assertFalse(activity.isFinishing)
    }
}
