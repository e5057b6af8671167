// Stand-in for WorkManager's RunnableScheduler (androidx.work, not served here) under the name R8 gave it
// (in the compose ui package) in the build that app.work.DelayedWorkTracker was taken from.
package androidx.compose.ui.platform;

public interface o0_2 {
}
