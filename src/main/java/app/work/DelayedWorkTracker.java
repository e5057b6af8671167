/*
 * Bundles a GreedyScheduler, a RunnableScheduler and a pendingWork map that starts empty.
 * ScheduleWorkRunnable reads scheduler from this tracker, so the tracker must be built before that
 * runnable runs.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");
    public final RunnableScheduler clock;
    public final HashMap pendingWork;
    public final GreedyScheduler scheduler;

    public DelayedWorkTracker(GreedyScheduler workScheduler, RunnableScheduler clock) {
        this.scheduler = workScheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
