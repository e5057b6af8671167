// Stand-in for PerfMark's Link (io.perfmark, not served here) under the name that the library copies in
// app.tracing use.
package app.tracing;

public final class TraceHelper {
}
