// Stand-in for the Firestore client, which is not served here: the handle of a snapshot listener of the in-memory
// store. remove() stops the listener; no snapshot is delivered to it afterwards.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
