// Stand-in for Material's CutCornerTreatment under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package shape;

import com.google.android.material.shape.CornerTreatment;

public class ShadowStrategyLegacy extends CornerTreatment {
}
