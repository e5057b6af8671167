// Stand-in for kotlinx.coroutines' CompletedExceptionally under the name that the library copy app.tracing.CoroutineUtilsKt uses; the served
// library keeps it internal or names it otherwise.
package jobs;

public class FailureResult {
    public final Throwable cause;

    public FailureResult(Throwable cause) {
        this.cause = cause;
    }
}
