// Stand-ins under the names R8 gave the two private lambdas of navigation-runtime's
// Navigation.findViewNavController (the library is served, but these are private to it): the step from a view to
// its parent, and the NavController that a NavHostFragment keeps in its view's tag.
package a4

import android.view.View
import androidx.navigation.NavController
import java.lang.ref.WeakReference

object y_2 {
    @JvmField
    val l: (View) -> View? = { it.parent as? View }
}

object z_2 {
    @JvmField
    val l: (View) -> NavController? = { view ->
        when (val tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as? NavController
        }
    }
}
