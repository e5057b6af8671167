package app.assets;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.WriteBatch;

import app.listeners.TaskCompleteLogger;

/**
 * Soft-deletes queried documents. updatedAt and deletedAt get the same timestamp and deleted
 * becomes "Yes".
 */
public final class BatchUpdateSuccessListener implements OnSuccessListener {
    public final int kind;

    public final AssetFirestoreRepository viewModel;

    public final long timestamp;

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0: {
                AssetFirestoreRepository assetFirestoreRepository = this.viewModel;
                long timestamp = this.timestamp;
                QuerySnapshot querySnapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                WriteBatch batch = assetFirestoreRepository.getFirestore().batch();
                Intrinsics.checkNotNullExpressionValue(batch, "db.batch()");
                // A null snapshot commits nothing and leaves assetUpdateState as it was.
                if (querySnapshot != null) {
                    int i = 0;
                    for (QueryDocumentSnapshot queryDocumentSnapshot : querySnapshot) {
                        batch.update(queryDocumentSnapshot.getReference(), "updatedAt", Long.valueOf(timestamp), "deletedAt", Long.valueOf(timestamp), "deleted", "Yes");
                        // A Firestore batch takes at most 500 writes, so kind 0 splits at 500 too
                        if (++i == 500) {
                            batch.commit();
                            batch = assetFirestoreRepository.getFirestore().batch();
                            i = 0;
                        }
                    }
                    batch.commit().addOnCompleteListener(new BatchDeleteCompleteListener(assetFirestoreRepository));
                    return;
                }
                return;
            }
            default: {
                AssetFirestoreRepository assetFirestoreRepository2 = this.viewModel;
                long timestamp2 = this.timestamp;
                QuerySnapshot querySnapshot2 = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository2, "this$0");
                // Deleted is published before any write is committed, so it reflects only that the
                // query succeeded.
                assetFirestoreRepository2.assetDeleteState.setValue(AssetFirestoreRepository.DeleteState.Deleted.INSTANCE);
                WriteBatch batch2 = assetFirestoreRepository2.getFirestore().batch();
                Intrinsics.checkNotNullExpressionValue(batch2, "db.batch()");
                if (querySnapshot2 != null) {
                    int i = 0;
                    for (QueryDocumentSnapshot queryDocumentSnapshot2 : querySnapshot2) {
                        i++;
                        batch2.update(queryDocumentSnapshot2.getReference(), "updatedAt", Long.valueOf(timestamp2), "deletedAt", Long.valueOf(timestamp2), "deleted", "Yes");
                        // commit every 500 writes and start a new batch
                        if (i == 500) {
                            // An intermediate batch only logs on success. Its failure goes to
                            // DeskLocationDeleteFailureListener kind 1.
                            batch2.commit().addOnSuccessListener(com.google.firebase.firestore.remote.DeskBatchDeletedListener.INSTANCE).addOnCompleteListener(TaskCompleteLogger.batchDeskDeleteLogger).addOnFailureListener(new DeskLocationDeleteFailureListener(assetFirestoreRepository2, 1));
                            batch2 = assetFirestoreRepository2.getFirestore().batch();
                            Intrinsics.checkNotNullExpressionValue(batch2, "db.batch()");
                            i = 0;
                        }
                    }
                    // Commits the remainder, e.g. 1203 documents give batches of 500, 500 and 203.
                    // With exactly 1000, this batch holds no writes. Only this commit sets the
                    // verify state to Idle, without waiting for earlier batches.
                    batch2.commit().addOnSuccessListener(new QuerySuccessListener(assetFirestoreRepository2, 2)).addOnCompleteListener(BatchDeleteCompleteListener2.deskDeletedInstance).addOnFailureListener(new FailureListener(assetFirestoreRepository2, 0));
                    return;
                }
                return;
            }
        }
    }

    public BatchUpdateSuccessListener(AssetFirestoreRepository viewModel, long timestamp, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.timestamp = timestamp;
    }
}
