// Stand-in for com.google.firebase.auth.GoogleAuthProvider (Firebase Authentication), which is not served here.
package com.google.firebase.auth;

public final class GoogleAuthProvider {
    private GoogleAuthProvider() {
    }

    /** A credential for the Google ID token; the access token is not used. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // With a null idToken the sign-in fails here, though the real provider accepts an access
        // token alone.
        return new AuthCredential(idToken);
    }
}
