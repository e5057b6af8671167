// Stand-in for PerfMark's Link (io.perfmark) under the name that the library copies in app.tracing use: the served
// perfmark-api's Link has only a package-private constructor.
package app.tracing;

public final class TraceHelper {
}
