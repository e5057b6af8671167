// Stand-in for com.google.firebase.firestore.OnProgressListener (Firestore), which is not served here.
package com.google.firebase.firestore;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT progress);
}
