// Stand-in for datatransport's WorkInitializer (transport-runtime), with just the members that the library copy
// app.database2.AppCallbacks uses: the served WorkInitializer keeps its store and scheduler private.
package app.database2;

import com.google.android.datatransport.runtime.TransportContext;

public final class TransportWorkInitializer {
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
