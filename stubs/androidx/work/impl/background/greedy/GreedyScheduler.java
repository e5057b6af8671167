// Stand-in for androidx.work.impl.background.greedy.GreedyScheduler (androidx.work, not served here) with just the
// members that the library copies in app.work use.
package androidx.work.impl.background.greedy;

import androidx.work.impl.model.WorkSpec;

public interface GreedyScheduler {
    void schedule(WorkSpec workSpec);
}
