// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Authentication), which is not served here.
// Signs in the user named by the ID token of a stand-in Google account (see GoogleSignInAccount: the token is
// "id;firstName;lastName;email"): uid = id, display name "firstName lastName", email. The signed-in user is kept in
// the current Application's shared preferences, as the real one keeps it across restarts; null before sign-in.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String PREFS = "firebase-auth-standin";
    private static final String KEY_USER = "idToken";

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        // Needs no FirebaseApp, where the real getInstance throws IllegalStateException when the
        // default app was never initialized.
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        String idToken = prefs().getString(KEY_USER, null);
        return idToken == null ? null : FirebaseUser.fromIdToken(idToken);
    }

    /** Completes with the user signed in, or fails when the credential holds no well-formed ID token. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        FirebaseUser user = credential.idToken == null ? null : FirebaseUser.fromIdToken(credential.idToken);
        if (user == null) {
            // Fails with IllegalArgumentException, where the real client fails a malformed token
            // with FirebaseAuthInvalidCredentialsException.
            source.setException(new IllegalArgumentException("Malformed ID token: " + credential.idToken));
        } else {
            prefs().edit().putString(KEY_USER, credential.idToken).commit();
            source.setResult(new AuthResult() {
            });
        }
        return source.getTask();
    }

    private static SharedPreferences prefs() {
        return ActivityThread.currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
