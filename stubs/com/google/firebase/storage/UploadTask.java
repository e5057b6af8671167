// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage), which is not served here.
// Only the listener methods the app chains; they run on the main thread, as a Task's do.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class UploadTask {
    private final Task<TaskSnapshot> task;

    /**
     * Wraps a task that putBytes has already finished, so there is no progress, pause or cancel,
     * unlike Firebase's upload, which is still running when returned.
     */
    UploadTask(Task<TaskSnapshot> task) {
        this.task = task;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** The state of a finished upload; the app reads nothing from it. */
    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
