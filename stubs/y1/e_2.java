// Stand-in under the name R8 gave the value that app.ui.SemanticsConfigurator sets on a semantics property (Compose
// ui); its use does not show which one.
package y1;

public final class e_2 {
}
