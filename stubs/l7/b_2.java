// Stand-in under the name R8 gave com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package l7;

public interface b_2 {
    /** SynchronizationGuard.CriticalSection; c() = execute(). */
    interface a_2 {
        Object c();
    }
}
