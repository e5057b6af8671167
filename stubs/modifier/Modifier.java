// Stand-in for androidx.compose.ui.Modifier under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package modifier;

public class Modifier {
    /**
     * Drops this and returns other; Compose chains both.
     */
    public Modifier then(Modifier other) {
        return other;
    }
}
