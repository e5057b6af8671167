// Stand-in for com.google.firebase.firestore.util.BackgroundQueue (Firestore client internals), which is not served
// here: the execute wrapper lambda that app.tasks.MultiTargetRunnable calls runs the task.
package com.google.firebase.firestore.util;

public final class BackgroundQueue {
    public static void a(BackgroundQueue queue, Runnable task) {
        task.run();
    }
}
