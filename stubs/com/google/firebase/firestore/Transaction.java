// Stand-in for com.google.firebase.firestore.Transaction (Firestore), which is not served here. The app runs no
// transactions; only its continuation, as a static, called by app.database2.AppCallbacks, is here.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/**
 * No get, set, update or delete here, unlike Firestore's Transaction.
 */
public class Transaction {
    /** The read of a document inside the transaction: its result. */
    public static Object a(Transaction transaction, Task task) {
        return task.getResult();
    }
}
