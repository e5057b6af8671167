// Stand-in for com.google.firebase.firestore.LoadBundleTask (Firestore), which is not served here: the app loads no
// bundles; only its progress lambda, as a static, called by app.tasks.JobRunnable, is here.
package com.google.firebase.firestore;

public class LoadBundleTask {
    /**
     * Empty body: the listener is never called, unlike a Firestore bundle load, which reports its
     * progress.
     */
    public static void a(LoadBundleTask task, OnProgressListener listener) {
    }
}
