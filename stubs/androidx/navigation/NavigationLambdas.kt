// Stand-ins for the two private lambdas of navigation-runtime's Navigation.findViewNavController (the library is
// served, but these are private to it): the step from a view to its parent, and the NavController that a
// NavHostFragment keeps in its view's tag.
package androidx.navigation

import android.view.View
import java.lang.ref.WeakReference

object NavigationLambdas {
    @JvmField
    val parentView: (View) -> View? = { it.parent as? View }

    @JvmField
    val viewNavController: (View) -> NavController? = { view ->
        when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
            is WeakReference<*> -> tag.get() as NavController?
            else -> tag as? NavController
        }
    }
}
