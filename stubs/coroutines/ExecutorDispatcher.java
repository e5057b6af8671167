// Stand-in for kotlinx.coroutines ExecutorCoroutineDispatcherImpl under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package coroutines;

import java.util.concurrent.Executor;

/**
 * Only holds the executor; nothing is ever dispatched to it here.
 */
public class ExecutorDispatcher extends Dispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }
}
