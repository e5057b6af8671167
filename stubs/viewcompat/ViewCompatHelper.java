// Stand-in for androidx.core's ViewCompat under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package viewcompat;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> viewAnimators;

    private ViewCompatHelper() {
    }

    /** ViewCompat.Api21Impl. */
    public static final class ElevationHelper {
        private ElevationHelper() {
        }

        public static float getElevation(View view) {
            return view.getElevation();
        }
    }
}
