package com.google.firebase.firestore.remote;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Stand-in for a success listener in the Firestore client's package (the client is
 * not served here): logs that one full batch of 500 desk-location deletes was committed.
 */
public final class DeskBatchDeletedListener implements OnSuccessListener<Object> {
    public static final DeskBatchDeletedListener INSTANCE = new DeskBatchDeletedListener();

    @Override
    public void onSuccess(Object result) {
        Log.d("APPLOG", "Batch deleted 500 deskLocations.");
    }
}
