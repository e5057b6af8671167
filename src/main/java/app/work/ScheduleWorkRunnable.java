/*
 * A Runnable that logs the work id under DelayedWorkTracker's tag, then passes the WorkSpec to the
 * tracker's GreedyScheduler. The scheduling happens only when something runs it, not when it is
 * constructed.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    @Override
    public final void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", new Object[]{this.workSpec.id}));
        this.tracker.scheduler.schedule(this.workSpec);
    }

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }
}
