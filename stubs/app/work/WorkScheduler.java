// Stand-in for androidx.work.impl.background.greedy.GreedyScheduler (androidx.work, not served here) under the name that the library copies in app.work
// use.
package app.work;

import workmodel.WorkSpec;

public interface WorkScheduler {
    void schedule(WorkSpec workSpec);
}
