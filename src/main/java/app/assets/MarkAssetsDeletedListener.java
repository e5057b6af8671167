/*
 * Runs on a query result and soft-deletes each asset with its own update call on the Asset
 * collection, keyed by the snapshot's document ID, rather than through a batch.
 */
package app.assets;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import app.listeners.RegisterSuccessListener;

// Marks every asset of the query result as deleted
public final class MarkAssetsDeletedListener implements OnSuccessListener {
    public final AssetFirestoreRepository repository;
    /**
     * Shared by every update in the run, so each asset gets the same updatedAt and deletedAt.
     */
    public final long updateTimestamp;

    public MarkAssetsDeletedListener(AssetFirestoreRepository repository, long updateTimestamp) {
        this.repository = repository;
        this.updateTimestamp = updateTimestamp;
    }

    @Override
    public final void onSuccess(Object object) {
        AssetFirestoreRepository repository = this.repository;
        long updateTimestamp = this.updateTimestamp;
        QuerySnapshot query = (QuerySnapshot) object;

        for (QueryDocumentSnapshot it : query) {
            repository.getFirestore().collection("Asset")
                    .document(it.getId())
                    .update("updatedAt", updateTimestamp,
                            "deletedAt", updateTimestamp,
                            "deleted", "Yes")
                    .addOnSuccessListener(new RegisterSuccessListener(it, 1));
        }

        // Saving is set right after the updates are started, without waiting for any of them to
        // finish. Each success is handled per document by RegisterSuccessListener.
        repository.assetSaveState.setValue(AssetFirestoreRepository.SaveState.Saving.INSTANCE);
    }
}
