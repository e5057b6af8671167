// Stand-in for the Firestore client, which is not served here: writes to the in-memory store gathered and applied
// together by commit(): all of them, or none when an update finds its document missing (NOT_FOUND).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * No delete(), merging set() or map update() here, unlike Firestore's WriteBatch.
 */
public final class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();
    private boolean committed;

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference document, Map<String, ?> data) {
        usable();
        writes.add(FirebaseFirestore.Write.set(document, data));
        return this;
    }

    public WriteBatch update(DocumentReference document, String field, Object value, Object... moreFieldsAndValues) {
        usable();
        writes.add(FirebaseFirestore.Write.update(document, field, value, moreFieldsAndValues));
        return this;
    }

    public Task<Void> commit() {
        usable();
        committed = true;
        return firestore.write(writes);
    }

    private void usable() {
        if (committed) throw new IllegalStateException("A write batch can no longer be used after commit()");
    }
}
