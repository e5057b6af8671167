// Stand-in for androidx.compose.ui.graphics.Color under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package graphics;

public final class Color {
    public static final Companion instance = new Companion();
    /** Color.Black, the default fill of the material icons. */
    public static final long defaultFill = 0xFF000000L << 32;

    private Color() {
    }

    public static final class Companion {
    }
}
