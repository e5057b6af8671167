// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (Google datatransport),
// which is not served here: just the critical section that app.database2.AppCallbacks and app.tasks.CallbackAdapter
// implement.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    interface CriticalSection {
        Object execute();
    }
}
