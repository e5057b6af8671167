/*
 * Success callback for a query of old soft-deleted documents: it deletes every returned document
 * by ID from the Building collection (kind 0) or the Description collection (any other kind), then
 * logs how many deletes it started.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

public final class CleanupSuccessListener implements OnSuccessListener {
    public final int kind;

    public final AssetFirestoreRepository repository;

    @Override
    public final void onSuccess(Object result) {
        // Shared counter for both branches; it counts deletes issued, not deletes confirmed.
        int i = 0;
        switch (this.kind) {
            case 0: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                final QuerySnapshot snapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                for (DocumentSnapshot documentSnapshot : snapshot) {
                    // Deletes by ID in Building; the returned task has no listener, so the logged
                    // count includes deletes that may still fail.
                    assetFirestoreRepository.getFirestore().collection("Building").document(documentSnapshot.getId()).delete();
                    i++;
                }
                Log.d("APPLOG", "Cleaned up " + i + " old deleted buildings !");
                return;
            }
            default: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                final QuerySnapshot snapshot = (QuerySnapshot) result;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                for (DocumentSnapshot documentSnapshot : snapshot) {
                    // Same per-document delete as kind 0, aimed at the Description collection
                    // instead.
                    assetFirestoreRepository.getFirestore().collection("Description").document(documentSnapshot.getId()).delete();
                    i++;
                }
                Log.d("APPLOG", "Cleaned up " + i + " old deleted descriptions !");
                return;
            }
        }
    }

    public CleanupSuccessListener(AssetFirestoreRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
