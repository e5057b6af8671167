// Stand-in for Compose ui's SemanticsPropertyReceiver under the short name that app.ui.SemanticsConfigurator uses;
// its use does not show which semantics property it sets, so it keeps the short names.
package y1;

/**
 * Declares no set method, unlike Compose's SemanticsPropertyReceiver.
 */
public interface y_2 {
}
