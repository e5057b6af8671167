// Stand-in for Compose ui unit's TextUnit packing under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package unit;

public final class PackedValue {
    public static final Companion instance = new Companion();

    private PackedValue() {
    }

    /** The unit bits of a packed value. */
    public static long bits(long packed) {
        return packed & 0xFF00000000L;
    }

    public static final class Companion {
    }
}
