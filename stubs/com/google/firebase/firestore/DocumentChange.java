// Stand-in for the Firestore client, which is not served here: one change in a QuerySnapshot of the in-memory
// store: a document that entered the query result (ADDED), changed in it (MODIFIED) or left it (REMOVED).
package com.google.firebase.firestore;

/**
 * Has no getOldIndex or getNewIndex, which the real class gives.
 */
public final class DocumentChange {
    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** The document as it is now; for REMOVED, as it was when it left the result. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
