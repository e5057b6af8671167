// Stand-in for Compose ui's NodeLocationHolder (semantics sort) under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package semantics;

import node.LayoutNode;

public final class NodeComparator implements Comparable<NodeComparator> {
    public static int sortMode;
    public final LayoutNode subtreeRoot;
    public final LayoutNode node;

    public NodeComparator(LayoutNode subtreeRoot, LayoutNode node) {
        this.subtreeRoot = subtreeRoot;
        this.node = node;
    }

    @Override
    public int compareTo(NodeComparator other) {
        // Always 0, so all nodes rank equal; Compose compares their positions.
        return 0;
    }
}
