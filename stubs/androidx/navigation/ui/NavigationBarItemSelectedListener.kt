// Stand-in for navigation-ui's bottom-navigation item listener (navigation-ui is not served here): selecting an item
// navigates to the destination with the item's id, keeping one copy of each tab.
package androidx.navigation.ui

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView

class NavigationBarItemSelectedListener(private val navController: NavController, private val kind: Int) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Saves no tab state and sets no animations, unlike navigation-ui, which restores each
        // tab's stack.
        val options = NavOptions.Builder().setLaunchSingleTop(true)
            .setPopUpTo(navController.graph.startDestinationId, false).build()
        return try {
            navController.navigate(item.itemId, null, options)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
