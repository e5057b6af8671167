// Stand-in for Material's ElevationOverlayProvider under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package elevation;

public class ShadowConfig {
    public boolean enabled;
}
