// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Authentication), which is not served here.
// Carries the Google ID token that FirebaseAuth.signInWithCredential reads.
package com.google.firebase.auth;

/**
 * A concrete class with no getProvider or getSignInMethod, where the real one is abstract and has
 * both.
 */
public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
