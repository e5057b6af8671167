package com.pj.assetsinventoryscanner

import a4.y_2
import a4.z_2
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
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
        // Searches from the host view upward and keeps only the navigation controllers it finds.
        val controllers = generateSequence(hostView, y_2.l).mapNotNull(z_2.l).iterator()
        // Only the first controller is used. Finding none throws IllegalStateException, so
        // navigation is never left unset.
        val navController = (if (!controllers.hasNext()) null else controllers.next()) as NavController?
            ?: throw IllegalStateException("Activity $this does not have a NavController set on ${R.id.nav_host_fragment}")

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val menuIds = arrayOf(R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
        // LinkedHashSet keeps the menu order and drops duplicate IDs. The three IDs are then
        // copied into the unordered top-level set.
        val orderedIds: MutableCollection<Int> = LinkedHashSet(3)
        for (id in menuIds) {
            orderedIds.add(id)
        }
        val topLevelIds = HashSet<Int>()
        topLevelIds.addAll(orderedIds)
        // These destinations count as top level, so the app bar treats each of them as a root with
        // no up arrow.
        val appBarConfiguration = d4.b_2(topLevelIds, null, BottomNavigationKey(), null)
        navController.addOnDestinationChangedListener(d4.a_2(this, appBarConfiguration))
        navView.setOnItemSelectedListener(q.f_2(navController, 1))
        // The view is held weakly so this controller listener does not keep the navigation view
        // alive.
        navController.addOnDestinationChangedListener(d4.c_2(WeakReference<NavigationBarView>(navView), navController))
    }

    /** Fallback for navigating up that never handles it. */
    object NavigateUpFallback : kotlin.jvm.internal.Lambda<Boolean>(0), () -> Boolean {
        /**
         * Returning false reports that up navigation was not handled here.
         */
        override fun invoke(): Boolean = false
    }
}
