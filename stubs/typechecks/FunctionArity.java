// Stand-in for kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity under the name that the library copy app.tracing.CoroutineUtilsKt uses; the served
// library keeps it internal or names it otherwise.
package typechecks;

public final class FunctionArity {
    private FunctionArity() {
    }

    public static Object check(Object function, int arity) {
        return function;
    }
}
