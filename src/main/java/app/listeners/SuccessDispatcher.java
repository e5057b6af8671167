/*
 * Routes a task result by kind, casting target to the type that branch expects. A kind paired with
 * the wrong target fails with ClassCastException. The image branch hands the Uri to Glide, which
 * loads it into the binding's descriptionPicture. The query branch sends one separate update per
 * returned document, and each update gets its own completion and failure listeners.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.net.Uri;


import app.assets.AssetFirestoreRepository;
import app.ui.binding.MainMenuBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One success callback for two tasks, chosen by kind. 0 loads an image Uri into the scan screen's
 * description picture. Any other value marks BuildingModification query results as sent.
 */
public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Selects the branch: target must be a ScanAssetActivity when kind is 0, and an
     * AssetFirestoreRepository for any other kind.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) obj;
                ScanAssetActivity scanAssetActivity = (ScanAssetActivity) this.target;
                int defaultIndex = ScanAssetActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(scanAssetActivity, "this$0");
                RequestManager requestManager = Glide.with(scanAssetActivity);
                Objects.requireNonNull(requestManager);
                // Glide resizes the image to 256 by 256 pixels before it is shown.
                RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(uri).override(256, 256);
                // binding is late-initialized. Before it is set, the load is abandoned with an
                // exception.
                MainMenuBinding mainMenuBinding = scanAssetActivity.binding;
                if (mainMenuBinding != null) {
                    requestBuilder.into(mainMenuBinding.descriptionPicture);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                AssetFirestoreRepository assetFirestoreRepository = (AssetFirestoreRepository) this.target;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                // An empty query result sends no updates. Each document is updated on its own
                // rather than in a batch, so some updates can succeed while others fail.
                Iterator<QueryDocumentSnapshot> it = querySnapshot.iterator();
                while (it.hasNext()) {
                    DocumentSnapshot documentSnapshot = it.next();
                    MapsKt.mapOf(new Pair<>("change_sent", "Yes"));
                    assetFirestoreRepository.getFirestore().collection("BuildingModification")
                            .document(documentSnapshot.getId()).update("change_sent", "Yes")
                            .addOnCompleteListener(new TaskCompleteListener(documentSnapshot, 3))
                            .addOnFailureListener(FailureListeners.UPDATE_FAILURE);
                }
                return;
        }
    }

    /**
     * The constructor takes target first and kind second.
     */
    public SuccessDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
