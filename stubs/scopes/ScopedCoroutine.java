// Stand-in for kotlinx.coroutines' ScopeCoroutine under the name that the library copy app.tracing.CoroutineUtilsKt uses; the served
// library keeps it internal or names it otherwise.
package scopes;

public class ScopedCoroutine {
    /** makeCompletingOnce(state): the state it completes with. */
    public Object completeWith(Object state) {
        return state;
    }
}
