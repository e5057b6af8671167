/*
 * Runs when the query for the documents to remove succeeds. It publishes the Deleted state on the
 * repository, then writes the soft-delete fields through one or more WriteBatch objects taken from
 * the repository's Firestore instance.
 */
package app.assets;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import java.util.Iterator;

/**
 * Soft-deletes every queried document in batches of at most 500 writes, with the same updatedAt
 * and deletedAt timestamp and deleted set to "Yes".
 */
public final class BatchDeleteAssetsListener implements OnSuccessListener {
    public final AssetFirestoreRepository repository;
    /**
     * One timestamp is shared by every write, so all documents in one run carry equal updatedAt
     * and deletedAt values.
     */
    public final long updateTimestamp;

    @Override
    public final void onSuccess(Object object) {
        final AssetFirestoreRepository repository = this.repository;
        final long updateTimestamp = this.updateTimestamp;
        final QuerySnapshot query = (QuerySnapshot) object;

        // Deleted is set as soon as the query succeeds, before any batch is committed, and it is
        // set even when the snapshot is null.
        repository.assetDeleteState.setValue(AssetFirestoreRepository.DeleteState.Deleted.INSTANCE);
        WriteBatch batch = repository.getFirestore().batch();

        if (query != null) {
            final Iterator<QueryDocumentSnapshot> iterator = query.iterator();
            int counter = 0;

            while (iterator.hasNext()) {
                final QueryDocumentSnapshot nextDesk = iterator.next();
                batch.update(nextDesk.getReference(),"updatedAt",updateTimestamp,
                        "deletedAt",updateTimestamp,
                        "deleted","Yes");

                // A Firestore batch takes at most 500 writes: a full one is committed and a fresh
                // batch started.
                if (++counter == 500) {
                    // Commits made inside the loop carry only a failure listener; the success and
                    // completion listeners are attached to the last commit alone.
                    batch.commit().addOnFailureListener(new FailureListener(repository, 1));
                    batch = repository.getFirestore().batch();
                    counter = 0;
                }

            }

            // Example: 1,200 documents give two full commits inside the loop and this commit of
            // 200; with exactly 500 documents, this commit sends an empty batch.
            batch
                    .commit()
                    .addOnSuccessListener(new QuerySuccessListener(repository, 3))
                    .addOnCompleteListener(BatchCompleteLogger.buildingDeletedInstance)
                    .addOnFailureListener(new FailureListener(repository, 1));
        }
    }

    public BatchDeleteAssetsListener(AssetFirestoreRepository repository, long updateTimestamp) {
        this.repository = repository;
        this.updateTimestamp = updateTimestamp;
    }
}
