// Stand-in for com.google.firebase.firestore.core.FirestoreClient (Firestore client internals), which is not served
// here: the stand-in FirebaseFirestore keeps its documents itself, so the client's queued lambda bodies, which the
// merged runnables in app.tasks call, have nothing to do.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.auth.User;

public final class FirestoreClient {
    /** Removes a listener that waits for the listeners to be in sync. */
    public static void i(FirestoreClient client, EventListener listener) {
    }

    /** Adds a listener that waits for the listeners to be in sync. */
    public static void m(FirestoreClient client, EventListener listener) {
    }

    /** Stops a query listener. */
    public static void b(FirestoreClient client, QueryListener listener) {
    }

    /** The signed-in user changed. */
    public static void f(FirestoreClient client, User user) {
    }

    /** Waits for the pending writes: the in-memory store has none. */
    public static void k(FirestoreClient client, TaskCompletionSource source) {
        source.trySetResult(null);
    }
}
