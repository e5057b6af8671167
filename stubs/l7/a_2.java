// Stand-in under the name R8 gave com.google.android.datatransport.runtime.synchronization.SynchronizationException (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package l7;

public final class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
