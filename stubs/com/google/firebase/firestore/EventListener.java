// Stand-in for the Firestore client, which is not served here: the callback of a snapshot listener. The in-memory
// store (FirebaseFirestore) calls onEvent on the main thread with each new snapshot; error is always null here.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
