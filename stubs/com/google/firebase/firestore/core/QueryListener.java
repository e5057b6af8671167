// Stand-in for com.google.firebase.firestore.core.QueryListener (Firestore client internals), which is not served here.
package com.google.firebase.firestore.core;

public class QueryListener {
}
