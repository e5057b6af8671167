// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (Google
// datatransport), which is not served here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

public final class WorkInitializer {
    public Store store;
    public Scheduler scheduler;

    /** The event store. */
    public interface Store {
        Iterable<TransportContext> loadActiveContexts();
    }

    /** The work scheduler. */
    public interface Scheduler {
        void schedule(TransportContext context, int attempt);
    }
}
