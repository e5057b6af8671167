// Stand-in for com.google.firebase.firestore.LoadBundleTask (Firestore), which is not served here: the app loads no
// bundles; only the progress lambda that R8 gave it as a static, called by app.tasks.JobRunnable, is here.
package com.google.firebase.firestore;

public class LoadBundleTask {
    public static void a(LoadBundleTask task, OnProgressListener listener) {
    }
}
