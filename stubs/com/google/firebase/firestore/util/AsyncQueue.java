// Stand-in for com.google.firebase.firestore.util.AsyncQueue (Firestore client internals), which is not served here:
// the timer lambda that app.tasks.MultiTargetRunnable calls.
package com.google.firebase.firestore.util;

public final class AsyncQueue {
    public enum TimerId {
    }

    public static void b(AsyncQueue queue, TimerId timerId) {
    }
}
