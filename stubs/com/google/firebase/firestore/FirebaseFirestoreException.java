// Stand-in for the Firestore client, which is not served here: the error a Task of the in-memory store fails with.
// The store fails only one way: update() of a document that does not exist (code NOT_FOUND).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Only NOT_FOUND here, unlike Firestore's Code, which lists many more.
     */
    public enum Code { NOT_FOUND }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
