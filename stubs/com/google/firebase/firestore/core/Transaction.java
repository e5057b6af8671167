// Stand-in for com.google.firebase.firestore.core.Transaction (Firestore client internals), which is not served here:
// its continuations, as statics, called by app.database2.Callbacks and AppCallbacks.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.Task;

public class Transaction {
    /** The commit's continuation: its result. */
    public static Object a(Task task) {
        return task.getResult();
    }

    /** The lookup's continuation: its result. */
    public static Object b(Transaction transaction, Task task) {
        return task.getResult();
    }
}
