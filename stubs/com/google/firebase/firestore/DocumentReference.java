// Stand-in for the Firestore client, which is not served here: a document of the in-memory store by collection and
// id. set replaces it, update merges fields into it (and fails with NOT_FOUND when it does not exist), delete removes
// it, get reads it, and addSnapshotListener delivers it now and again after every write that changes it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public final class DocumentReference {
    final FirebaseFirestore firestore;
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document with data. */
    public Task<Void> set(Map<String, ?> data) {
        // Takes only a Map, where the real set also takes a custom object and serializes its
        // properties.
        return firestore.write(Collections.singletonList(FirebaseFirestore.Write.set(this, data)));
    }

    /** Sets the given fields (field, value, field, value, ...); the document must exist. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        return firestore.write(Collections.singletonList(
                FirebaseFirestore.Write.update(this, field, value, moreFieldsAndValues)));
    }

    public Task<Void> delete() {
        return firestore.write(Collections.singletonList(FirebaseFirestore.Write.delete(this)));
    }

    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        // Reads the in-memory store at once, where the real get asks the server and falls back to
        // the cache when offline.
        source.setResult(snapshot());
        return source.getTask();
    }

    public ListenerRegistration addSnapshotListener(final EventListener<? super DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch(collection) {
            private boolean delivered;
            private Map<String, Object> last;

            @Override
            void deliver() {
                DocumentSnapshot now = snapshot();
                if (delivered && Objects.equals(last, now.data)) return;
                delivered = true;
                last = now.data;
                listener.onEvent(now, null);
            }
        });
    }

    DocumentSnapshot snapshot() {
        return new DocumentSnapshot(firestore, collection, id, firestore.read(collection, id));
    }

    // ---- Library lambdas (helper E) ----
    // The static continuation of the client's DocumentReference, called by the merged lambda class
    // app.tasks.CallbackAdapter (a library kind, never built by the app): the finished task's result.
    public static Object c(DocumentReference reference, Task task) {
        return task.getResult();
    }
}
