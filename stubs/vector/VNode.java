// Stand-in for Compose ui's vector nodes (VectorKt) under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package vector;

public final class VNode {
    /** PathFillType.NonZero. */
    public static final int DefaultFillType = 0;

    private VNode() {
    }
}
