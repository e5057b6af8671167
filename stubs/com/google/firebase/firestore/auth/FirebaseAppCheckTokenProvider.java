// Stand-in for com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider (Firestore client internals), which
// is not served here: its lambda bodies that the merged lambda classes in app.tasks call. App Check does not run here.
package com.google.firebase.firestore.auth;

import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.inject.Provider;

public final class FirebaseAppCheckTokenProvider {
    /** The App Check provider became available: nothing to attach to. */
    public static void b(FirebaseAppCheckTokenProvider tokenProvider, Provider provider) {
    }

    /** A new App Check token: none is used. */
    public static void c(FirebaseAppCheckTokenProvider tokenProvider, AppCheckTokenResult tokenResult) {
    }
}
