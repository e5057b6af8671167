// Stand-in for androidx.fragment.app.strictmode.FragmentStrictMode under the name app.tasks.MultiTargetRunnable uses:
// the served one keeps its policy's listener internal.
package app.strictmode;

import androidx.fragment.app.strictmode.FragmentStrictMode;

public final class StrictModeChecks {
    private StrictModeChecks() {
    }

    /** FragmentStrictMode.Policy. */
    public static final class ViolationPolicy {
        public FragmentStrictMode.OnViolationListener listener;
    }
}
