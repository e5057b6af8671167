// Stand-in for the Firestore client, which is not served here: a document of a query result of the in-memory
// store. It always exists, so getData() and toObject() never give null.
package com.google.firebase.firestore;

import java.util.Map;

public final class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(FirebaseFirestore firestore, String collection, String id, Map<String, Object> data) {
        super(firestore, collection, id, data);
    }
}
