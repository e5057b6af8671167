// Stand-in for com.google.firebase.firestore.core.ActivityScope (Firestore client internals), which is not served
// here: the lambda that runs a listener's removal once the activity stops, called by app.tasks.ListenerRunnable.
package com.google.firebase.firestore.core;

import androidx.fragment.app.FragmentActivity;

public final class ActivityScope {
    public static void b(FragmentActivity activity, Runnable callback) {
    }
}
