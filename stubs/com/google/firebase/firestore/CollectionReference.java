// Stand-in for the Firestore client, which is not served here: a named collection of the in-memory store. It is a
// Query over all its documents; document(id) names one of them, document() and add() make a random 20-character id.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection);
    }

    public DocumentReference document() {
        return new DocumentReference(firestore, collection, FirebaseFirestore.randomId());
    }

    public DocumentReference document(String id) {
        // Any '/' is rejected here, where the real client takes a slash-separated relative path
        // such as "doc/sub/doc2" to a nested document.
        if (id == null || id.isEmpty() || id.contains("/")) {
            throw new IllegalArgumentException("Invalid document id: '" + id + "'");
        }
        return new DocumentReference(firestore, collection, id);
    }

    /** Stores data as a new document with a random id; the Task gives its reference. */
    public Task<DocumentReference> add(Map<String, ?> data) {
        final DocumentReference document = document();
        final TaskCompletionSource<DocumentReference> source = new TaskCompletionSource<>();
        document.set(data); // a set cannot fail
        source.setResult(document);
        return source.getTask();
    }

    // ---- Library lambdas (helper E) ----
    // add()'s continuation, a static of the client's CollectionReference, called by the merged lambda
    // class app.database2.AppCallbacks (a library kind, never built by the app): the added document, once written.
    public static Object d(DocumentReference reference, Task task) {
        task.getResult();
        return reference;
    }
}
