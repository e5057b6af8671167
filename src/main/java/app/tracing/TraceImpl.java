/*
 * Shared static instances. TraceHolder passes segments to a reflectively loaded implementation.
 */
package app.tracing;

public final class TraceImpl {
    public static final CoroutineUtilsKt segments = new CoroutineUtilsKt();
    public static final TraceHelper helpers = new TraceHelper();
}
