// Stand-in for the value that app.ui.SemanticsConfigurator sets on a semantics property (Compose ui), under the short
// name it uses; its use does not show which one.
package y1;

public final class e_2 {
}
