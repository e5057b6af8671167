// Stand-in for kotlin.jvm.functions.Function1 under the name that the library copies in app.ui.util.ModifierUtilsKt
// use.
package functions;

public interface UnaryFunction {
    Object invoke(Object argument);
}
