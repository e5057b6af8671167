// Stand-in for com.google.firebase.auth.AuthResult (Firebase Authentication), which is not served here.
// The app reads nothing from it; the signed-in user is FirebaseAuth.getCurrentUser().
package com.google.firebase.auth;

/**
 * Declares none of getUser, getAdditionalUserInfo or getCredential, which the real interface has.
 */
public interface AuthResult {
}
