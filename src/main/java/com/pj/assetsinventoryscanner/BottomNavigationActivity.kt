/*
 * Sets up an activity with a bottom navigation bar tied to a navigation controller. onCreate finds
 * the controller above the nav_host_fragment view and marks the three menu destinations as top
 * level. It then links the controller both ways: destination changes update the action bar and the
 * bar's selected item, and item taps navigate the controller.
 */
package com.pj.assetsinventoryscanner

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import androidx.navigation.NavigationLambdas
import androidx.navigation.ui.ActionBarOnDestinationChangedListener
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationBarDestinationListener
import androidx.navigation.ui.NavigationBarItemSelectedListener
import com.google.android.material.navigation.NavigationBarView
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import scanner.listener.BottomNavigationKey

class BottomNavigationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_navigation)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)

        // Walk up from the host view and take the first navigation controller found
        val hostView: View = ActivityCompat.requireViewById(this, R.id.nav_host_fragment)
        // The sequence starts at the host view and steps to each parent in turn, keeping only the
        // views that yield a controller, so the nearest one wins.
        val controllers = generateSequence(hostView, NavigationLambdas.parentView).mapNotNull(NavigationLambdas.viewNavController).iterator()
        // If no view up the chain yields a controller, the activity fails at startup with an
        // IllegalStateException naming the host view ID.
        val navController = (if (!controllers.hasNext()) null else controllers.next()) as NavController?
            ?: throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.nav_host_fragment}")

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val menuIds = arrayOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
        // The LinkedHashSet keeps the menu order and drops repeated IDs; the copy into a HashSet
        // below keeps only membership.
        val orderedIds: MutableCollection<Int> = LinkedHashSet(3)
        for (id in menuIds) {
            orderedIds.add(id)
        }
        val topLevelIds = HashSet<Int>()
        topLevelIds.addAll(orderedIds)
        val appBarConfiguration = AppBarConfiguration(topLevelIds, null, BottomNavigationKey(), null)
        // Destinations in the top-level set are treated as roots by the action bar listener, so
        // they show no Up button.
        navController.addOnDestinationChangedListener(ActionBarOnDestinationChangedListener(this, appBarConfiguration))
        navView.setOnItemSelectedListener(NavigationBarItemSelectedListener(navController, 1))
        // The listener reaches the bar only through a WeakReference, so this reference alone does
        // not keep the view reachable.
        navController.addOnDestinationChangedListener(NavigationBarDestinationListener(WeakReference<NavigationBarView>(navView), navController))
    }

    /** Fallback for navigating up that never handles it. */
    object NavigateUpFallback : kotlin.jvm.internal.Lambda<Boolean>(0), () -> Boolean {
        override fun invoke(): Boolean = false
    }
}
