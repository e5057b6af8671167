// Stand-in under the name R8 gave Compose ui's SemanticsPropertyReceiver in the build that app.ui.SemanticsConfigurator
// was taken from; its use does not show which semantics property it sets, so it keeps the short names.
package y1;

public interface y_2 {
}
