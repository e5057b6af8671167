// Stand-in for datatransport's Logging (transport-runtime), with just the members that the library copy
// app.database2.AppCallbacks uses: the served Logging has no i(message), its i takes a tag, a format and an argument.
package app.database2;

import android.util.Log;

public final class TransportLogging {
    private TransportLogging() {
    }

    public static void d(String tag, String format, Object arg) {
        // Skips datatransport's Log.isLoggable check, so debug lines are always sent.
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }

    /** Logging.i("CctTransportBackend", message). */
    public static void i(String message) {
        Log.i("TransportRuntime.CctTransportBackend", message);
    }
}
