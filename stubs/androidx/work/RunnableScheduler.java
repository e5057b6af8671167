// Stand-in for androidx.work.RunnableScheduler (androidx.work, not served here), which app.work.DelayedWorkTracker
// keeps.
package androidx.work;

public interface RunnableScheduler {
}
