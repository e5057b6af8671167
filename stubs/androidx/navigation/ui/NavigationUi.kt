// Stand-ins for the navigation-ui pieces the template BottomNavigationActivity calls
// (androidx.navigation:navigation-ui is not served here): the app-bar configuration, the listener that titles the
// action bar after the current destination, and the listener that checks the bottom-navigation item of the current
// destination.
package androidx.navigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/** The top-level destinations, which show no up arrow. */
class AppBarConfiguration(
    @JvmField val topLevelDestinations: Set<Int>,
    openableLayout: Any?,
    @JvmField val fallbackOnNavigateUpListener: OnNavigateUpListener?,
    marker: Any?
) {
    /** scanner.listener.BottomNavigationKey implements it. */
    interface OnNavigateUpListener {
        fun onNavigateUp(): Boolean
    }
}

/** Titles the action bar after the destination and shows the up arrow below the top level. */
class ActionBarOnDestinationChangedListener(
    private val activity: AppCompatActivity,
    private val configuration: AppBarConfiguration
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val actionBar = activity.supportActionBar ?: return
        // Sets the label as it stands, unlike navigation-ui, which fills {argument} placeholders
        // from the arguments and skips floating-window destinations.
        destination.label?.let { actionBar.title = it }
        actionBar.setDisplayHomeAsUpEnabled(destination.hierarchy.none { it.id in configuration.topLevelDestinations })
    }
}

/** Checks the bottom-navigation item of the destination; forgets itself once the view is gone. */
class NavigationBarDestinationListener(
    private val view: WeakReference<NavigationBarView>,
    private val navController: NavController
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val navView = view.get()
        if (navView == null) {
            navController.removeOnDestinationChangedListener(this)
            return
        }
        // Floating-window destinations also move the check here, unlike navigation-ui, which
        // leaves the checked item alone for them.
        val menu = navView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (destination.hierarchy.any { it.id == item.itemId }) item.isChecked = true
        }
    }
}
