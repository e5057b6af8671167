/*
 * Success callback for a query whose results are soft-deleted in Firestore. Each returned document
 * gets updatedAt and deletedAt set to one shared timestamp and deleted set to "Yes", written
 * through WriteBatch objects committed in chunks of 500. The kind field picks the follow-up. Kind
 * 0 resets the update state through BatchDeleteCompleteListener after the last commit. Any other
 * kind marks the delete state Deleted up front, then sets the verify state Idle after the last
 * commit and reports failures back to the repository.
 */
package app.assets;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.listeners.TaskCompleteLogger;

public final class BatchUpdateSuccessListener implements OnSuccessListener {
    /**
     * 0 selects the update-state path; every other value selects the delete-state path.
     */
    public final int kind;

    public final AssetFirestoreRepository repository;

    /**
     * Written to both updatedAt and deletedAt, so all documents touched in one run carry the same
     * value.
     */
    public final long timestamp;

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                long timestamp = this.timestamp;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                WriteBatch batch = assetFirestoreRepository.getFirestore().batch();
                Intrinsics.checkNotNullExpressionValue(batch, "db.batch()");
                // A null snapshot commits nothing and attaches no listener, so the states keep
                // whatever value they had.
                if (querySnapshot != null) {
                    int i = 0;
                    for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                        batch.update(queryDocumentSnapshot.getReference(), "updatedAt", Long.valueOf(timestamp), "deletedAt", Long.valueOf(timestamp), "deleted", "Yes");
                        // A Firestore batch takes at most 500 writes, so kind 0 splits at 500 too
                        if (++i == 500) {
                            // Intermediate commits carry no listener; only the final commit below
                            // resets the update state. Example: 1,200 documents commit 500, then
                            // 500, then the last 200.
                            batch.commit();
                            batch = assetFirestoreRepository.getFirestore().batch();
                            i = 0;
                        }
                    }
                    // Runs after the loop even for zero documents, so the update state is still
                    // reset to Idle. With exactly 500 documents this final batch holds no writes.
                    batch.commit().addOnCompleteListener(new BatchDeleteCompleteListener(assetFirestoreRepository));
                    return;
                }
                return;
            }
            default: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                long timestamp = this.timestamp;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                // The delete state becomes Deleted before any write is committed, so observers see
                // it even if the batches later fail.
                assetFirestoreRepository.assetDeleteState.setValue(AssetFirestoreRepository.DeleteState.Deleted.INSTANCE);
                WriteBatch batch = assetFirestoreRepository.getFirestore().batch();
                Intrinsics.checkNotNullExpressionValue(batch, "db.batch()");
                if (querySnapshot != null) {
                    int i = 0;
                    for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                        i++;
                        batch.update(queryDocumentSnapshot.getReference(), "updatedAt", Long.valueOf(timestamp), "deletedAt", Long.valueOf(timestamp), "deleted", "Yes");
                        // commit every 500 writes and start a new batch
                        if (i == 500) {
                            // Each full chunk gets its own success, completion and failure
                            // listeners; a failure here goes to DeskLocationDeleteFailureListener
                            // kind 1, which puts an Error into the verify state.
                            batch.commit().addOnSuccessListener(com.google.firebase.firestore.remote.DeskBatchDeletedListener.INSTANCE).addOnCompleteListener(TaskCompleteLogger.batchDeskDeleteLogger).addOnFailureListener(new DeskLocationDeleteFailureListener(assetFirestoreRepository, 1));
                            batch = assetFirestoreRepository.getFirestore().batch();
                            Intrinsics.checkNotNullExpressionValue(batch, "db.batch()");
                            i = 0;
                        }
                    }
                    // The last, possibly partial, batch sets the verify state Idle on success via
                    // QuerySuccessListener kind 2; for 1,200 documents this commit holds the final
                    // 200.
                    batch.commit().addOnSuccessListener(new QuerySuccessListener(assetFirestoreRepository, 2)).addOnCompleteListener(BatchCompleteLogger.deskDeletedInstance).addOnFailureListener(new FailureListener(assetFirestoreRepository, 0));
                    return;
                }
                return;
            }
        }
    }

    public BatchUpdateSuccessListener(AssetFirestoreRepository repository, long timestamp, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.timestamp = timestamp;
    }
}
