package app.work;

import androidx.compose.ui.platform.o0_2;

import java.util.HashMap;

import worklog.WorkLogger;

/**
 * Keeps the scheduler, clock and pendingWork map for deferred work. The map starts empty.
 */
public final class DelayedWorkTracker {
    public static final String TAG = WorkLogger.makeTag("DelayedWorkTracker");
    public final o0_2 clock;
    public final HashMap pendingWork;
    public final WorkScheduler scheduler;

    public DelayedWorkTracker(WorkScheduler workScheduler, o0_2 clock) {
        this.scheduler = workScheduler;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
