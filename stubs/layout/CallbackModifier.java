// Stand-in for Compose ui's OnGloballyPositionedModifier under the name that the library copies in
// app.ui.util.ModifierUtilsKt use; the served library keeps it internal. Only the members those copies use.
package layout;

import kotlin.jvm.functions.Function1;

import modifier.Modifier;

public final class CallbackModifier extends Modifier {
    public final Function1 callback;

    public CallbackModifier(Function1 callback) {
        this.callback = callback;
    }
}
