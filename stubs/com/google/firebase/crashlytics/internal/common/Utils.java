// Stand-in for com.google.firebase.crashlytics.internal.common.Utils (Firebase Crashlytics), which is not served
// here: its two task continuations, as statics, called by the merged lambda classes.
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
