// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Authentication), which is not served here.
// A user made from a stand-in ID token "id;firstName;lastName;email"; it has no photo.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * A final class without getIdToken, updateProfile, delete and the other members of the real
 * abstract class.
 */
public final class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;

    private FirebaseUser(String uid, String displayName, String email) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
    }

    /** The user the token names, or null when it is not of the form "id;firstName;lastName;email". */
    static FirebaseUser fromIdToken(String idToken) {
        String[] parts = idToken.split(";", -1);
        if (parts.length != 4 || parts[0].isEmpty()) {
            return null;
        }
        return new FirebaseUser(parts[0], parts[1] + " " + parts[2], parts[3]);
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    /** Always null: the stand-in account has no photo. */
    public Uri getPhotoUrl() {
        return null;
    }
}
