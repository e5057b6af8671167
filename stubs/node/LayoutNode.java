// Stand-in for Compose ui's LayoutNode under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package node;

import runtime.MutableVector;
import semantics.SemanticsWrapper;

public class LayoutNode {
    public final MutableVector.ListView children = new MutableVector.ListView();
    public NodeWrapper innerWrapper;
    public NodeWrapper delegate;
    public SemanticsWrapper semanticsWrapper;
    public boolean attached;

    public Object getChildren() {
        return children;
    }

    /** isAttached. */
    public boolean isTransparent() {
        return attached;
    }
}
