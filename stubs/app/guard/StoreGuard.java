// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (Google datatransport), which is not served here, under the name the library
// copies in app.tasks use, with just the members they use.
package app.guard;

public interface StoreGuard {
    /** SynchronizationGuard.CriticalSection. */
    interface Section {
        Object execute();
    }
}
