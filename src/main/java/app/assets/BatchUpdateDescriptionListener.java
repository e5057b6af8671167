/*
 * Runs when a query for assets succeeds and sets each returned document's description to the new
 * value, stamping updatedAt, through WriteBatch commits on the repository's Firestore instance.
 * The old and new descriptions are passed on to the success and failure listeners of each commit.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.Iterator;

import app.listeners.SwitchSuccessListener;
import app.listeners.LoggingFailureListener;

public final class BatchUpdateDescriptionListener implements OnSuccessListener {
    public final AssetFirestoreRepository repository;
    public final String newDescription;
    public final String oldDescription;

    @Override
    public final void onSuccess(final Object object) {
        final AssetFirestoreRepository repository = this.repository;
        final String newDescription = this.newDescription;
        final String oldDescription = this.oldDescription;
        final QuerySnapshot it = (QuerySnapshot) object;

        // The timestamp is taken once, before the loop, so every document in this run gets the
        // same updatedAt.
        long now = System.currentTimeMillis();
        WriteBatch batch = repository.getFirestore().batch();

        int counter = 0;
        Iterator iterator = it.iterator();

        while(iterator.hasNext()) {
            QueryDocumentSnapshot asset = (QueryDocumentSnapshot) iterator.next();
            Log.d("APPLOG", "Update Asset " + asset.getReference() + asset.getReference().getId());

            // WriteBatch.update returns the same batch, so this assignment leaves the reference
            // unchanged.
            batch = batch.update(asset.getReference(),"description", newDescription,"updatedAt", now);

            ++counter;
            // A Firestore batch is committed every 500 writes
            if (counter == 500) {
                // Full batches carry a SwitchSuccessListener with code 3, along with the
                // completion and failure listeners.
                batch
                        .commit()
                        .addOnSuccessListener(new SwitchSuccessListener(oldDescription, newDescription, 3))
                        .addOnCompleteListener(BatchUpdateCompleteListener.descriptionInstance)
                        .addOnFailureListener(new UpdateDescriptionFailureListener(oldDescription, newDescription));

                batch = repository.getFirestore().batch();
                counter = 0;
            }
        }

        // Example: 1,050 assets give two commits of 500 inside the loop and one of 50 here. With
        // 1,000 assets or with none, the counter is 0 and no commit happens here. This last commit
        // has no success listener.
        if(counter != 0) {
            batch
                    .commit()
                    .addOnCompleteListener(BatchUpdateCompleteListener.descriptionInstance)
                    .addOnFailureListener(new UpdateDescriptionFailureListener(oldDescription, newDescription));

        }

    }

    public BatchUpdateDescriptionListener(AssetFirestoreRepository repository, String newDescription, String oldDescription) {
        this.repository = repository;
        this.newDescription = newDescription;
        this.oldDescription = oldDescription;
    }
}
