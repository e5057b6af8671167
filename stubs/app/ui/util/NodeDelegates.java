// Stand-in for Compose ui's LayoutNode semantics lookups (outerSemantics, outerMergingSemantics) under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package app.ui.util;

import node.LayoutNode;
import node.NodeWrapper;
import semantics.SemanticsWrapper;

final class NodeDelegates {
    private NodeDelegates() {
    }

    static SemanticsWrapper getSemanticsWrapper(LayoutNode node) {
        return node.semanticsWrapper;
    }

    static NodeWrapper getDelegate(LayoutNode node) {
        return node.delegate;
    }
}
