// Stand-in for Compose ui's LayoutNodeWrapper under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package node;

public class NodeWrapper {
}
