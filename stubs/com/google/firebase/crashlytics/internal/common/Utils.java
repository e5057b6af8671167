// Stand-in for com.google.firebase.crashlytics.internal.common.Utils (Firebase Crashlytics): its two task
// continuations, as statics, called by the merged lambda classes. Firebase Crashlytics is served, but its class has
// no such static members; the merged lambda classes call these, so this stand-in holds just them, and the library
// stays off the class path, where it would clash.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {
    }

    /** Passes the finished task's result or exception on to the source. */
    public static Object a(TaskCompletionSource source, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        }
        return null;
    }

    /** Lets the thread that waits for the task go on. */
    public static Object c(CountDownLatch latch, Task task) {
        latch.countDown();
        return null;
    }
}
