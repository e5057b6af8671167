/*
 * Runs tasks one at a time, in submission order, on a wrapped executor: each task is queued inside
 * a wrapper whose finally starts the next, even if the task throws.
 */
package app.database2;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public final Executor executor;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
    }

    public synchronized void scheduleNext() {
        Runnable poll = this.tasks.poll();
        this.active = poll;
        if (poll != null) {
            this.executor.execute(poll);
        }
    }

    @Override
    public synchronized void execute(final Runnable command) {
        tasks.offer(new Runnable() {
            @Override
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        // When active is null, execute starts the queue itself; otherwise the running wrapper
        // picks this task up.
        if (active == null) {
            scheduleNext();
        }
    }
}
