// Stand-in for kotlinx.coroutines' JobSupport states (COMPLETING_WAITING_CHILDREN, unboxState) under the name that the library copy app.tracing.CoroutineUtilsKt uses; the served
// library keeps it internal or names it otherwise.
package completion;

public final class CompletionStates {
    public static final Object PENDING = new Object();

    private CompletionStates() {
    }

    /**
     * Returns the state unchanged, whereas kotlinx.coroutines' unboxState unwraps an
     * IncompleteStateBox.
     */
    public static Object unbox(Object state) {
        return state;
    }
}
