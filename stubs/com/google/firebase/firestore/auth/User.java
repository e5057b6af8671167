// Stand-in for com.google.firebase.firestore.auth.User (Firestore client internals), which is not served here.
package com.google.firebase.firestore.auth;

public final class User {
}
