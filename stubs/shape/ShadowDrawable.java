// Stand-in for Material's MaterialShapeDrawable under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package shape;

import android.graphics.drawable.ColorDrawable;

import elevation.ShadowConfig;

public class ShadowDrawable extends ColorDrawable {
    public final ShadowState state = new ShadowState();

    /**
     * Only stores the value; Material's setElevation also updates the shadow and redraws.
     */
    public void setElevation(float elevation) {
        state.elevation = elevation;
    }

    public void invalidateShape() {
        invalidateSelf();
    }

    /** MaterialShapeDrawableState. */
    public static final class ShadowState {
        public ShadowConfig config;
        public float elevation;
        public float parentElevation;
    }
}
