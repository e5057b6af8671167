// Stand-in for Compose ui geometry's Offset.Unspecified under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package geometry;

public final class PackedUnspecified {
    public static final Companion instance = new Companion();
    /** Offset.Unspecified: two float NaNs. */
    public static final long UNSPECIFIED = 0x7FC000007FC00000L;

    private PackedUnspecified() {
    }

    public static final class Companion {
    }
}
