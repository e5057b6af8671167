// Stand-in under the name R8 gave com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package j7;

public final class n_2 {
    /** The event store. */
    public Store b;
    /** The work scheduler. */
    public Scheduler c;

    public interface Store {
        /** loadActiveContexts(). */
        Iterable<d7.k_2> G();
    }

    public interface Scheduler {
        /** schedule(context, attempt). */
        void a(d7.k_2 context, int attempt);
    }
}
