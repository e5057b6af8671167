// Stand-in for Compose ui's OnGloballyPositionedModifier under the name that the library copies in
// app.ui.util.ModifierUtilsKt use; the served library keeps it internal. Only the members those copies use.
package layout;

import functions.UnaryFunction;

import modifier.Modifier;

public final class CallbackModifier extends Modifier {
    public final UnaryFunction callback;

    public CallbackModifier(UnaryFunction callback) {
        this.callback = callback;
    }
}
