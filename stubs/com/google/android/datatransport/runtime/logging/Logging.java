// Stand-in for com.google.android.datatransport.runtime.logging.Logging (Google datatransport), which is not served
// here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    private Logging() {
    }

    public static void d(String tag, String format, Object arg) {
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
