// Stand-in under the name R8 gave com.google.android.datatransport.runtime.logging.Logging (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package f;

import android.util.Log;

public final class e_2 {
    private e_2() {
    }

    /** Logging.d(tag, format, arg). */
    public static void k(String tag, String format, Object arg) {
        Log.d("TransportRuntime." + tag, String.format(format, arg));
    }

    /** Logging.e(tag, message, error). */
    public static void m(String tag, String message, Throwable error) {
        Log.e("TransportRuntime." + tag, message, error);
    }

    /** Logging.i("CctTransportBackend", message). */
    public static void z(String message) {
        Log.i("TransportRuntime.CctTransportBackend", message);
    }
}
