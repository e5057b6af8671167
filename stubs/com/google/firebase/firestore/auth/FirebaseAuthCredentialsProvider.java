// Stand-in for com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider (Firestore client internals), which
// is not served here: the lambda body that app.tasks.CallbackAdapter calls. The in-memory store needs no credentials.
package com.google.firebase.firestore.auth;

import com.google.firebase.inject.Provider;

public final class FirebaseAuthCredentialsProvider {
    public static void b(FirebaseAuthCredentialsProvider credentialsProvider, Provider provider) {
    }
}
