package app.work;

import workmodel.WorkSpec;

import worklog.WorkLogger;

/**
 * Hands one WorkSpec to the tracker's scheduler, logging its id first.
 */
public final class ScheduleWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    @Override
    public final void run() {
        WorkLogger.get().log(DelayedWorkTracker.TAG, String.format("Scheduling work %s", new Object[]{this.workSpec.id}));
        // Does not touch the tracker's pendingWork map.
        this.tracker.scheduler.schedule(this.workSpec);
    }

    public ScheduleWorkRunnable(DelayedWorkTracker delayedWorkTracker, WorkSpec workSpec) {
        this.tracker = delayedWorkTracker;
        this.workSpec = workSpec;
    }
}
