// Stand-in for com.google.firebase.firestore.util.ExponentialBackoff (Firestore client internals), which is not
// served here: the delayed task lambda that app.tasks.ListenerRunnable calls runs the task.
package com.google.firebase.firestore.util;

public final class ExponentialBackoff {
    public static void a(ExponentialBackoff backoff, Runnable task) {
        task.run();
    }
}
