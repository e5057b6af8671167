// Stand-in for the Firestore client, which is not served here: settings the app builds and hands to
// FirebaseFirestore.setFirestoreSettings. The in-memory store has nothing to set, so they hold nothing.
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private FirebaseFirestoreSettings() {
    }

    /**
     * No setters here, unlike Firestore's Builder, so build() always gives empty settings.
     */
    public static final class Builder {
        public Builder() {
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings();
        }
    }
}
