/*
 * Handles successful task results for three unrelated callers, picked by kind: 0 loads a Uri into
 * a DescriptionsActivity's image view through Glide, 1 marks each retrieved AssetModification
 * document as sent, and any other kind logs that a DescriptionRecord was updated.
 */
package app.listeners;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity;

import app.assets.AssetFirestoreRepository;
import app.ui.binding.DescriptionsBinding;
import app.database.DescriptionRecord;

public final class DescriptionSuccessListener implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public DescriptionSuccessListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                DescriptionsActivity activity = (DescriptionsActivity) this.target;
                Uri uri = (Uri) obj;
                int DESCRIPTIONS_INDEX = DescriptionsActivity.INITIAL_INDEX;
                // The RequestManager is taken for the activity, so Glide ties this load to that
                // activity's lifecycle.
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.get(activity).getRequestManagerRetriever().get(activity);
                // override(256, 256) makes Glide decode at 256 by 256 pixels instead of the view's
                // size.
                com.bumptech.glide.RequestBuilder request = requestManager.asDrawable().load(uri).override(256, 256);
                DescriptionsBinding binding = activity.binding;
                request.into(binding.descriptionImage);
                return;
            case 1:
                AssetFirestoreRepository repository = (AssetFirestoreRepository) this.target;
                QuerySnapshot assetsModificationsRetrieved = (QuerySnapshot) obj;
                for (QueryDocumentSnapshot document : assetsModificationsRetrieved) {
                    // One separate update per document sets change_sent to Yes, each reporting to
                    // its own CompleteLogger, so some writes can succeed while others fail.
                    repository.getFirestore().collection("AssetModification").document(document.getId()).update("change_sent", "Yes").addOnCompleteListener(new CompleteLogger(document, 2));
                }
                return;
            default:
                // The target is the record that was written, used here only for its description
                // text in the log.
                DescriptionRecord description = (DescriptionRecord) this.target;
                Log.d("APPLOG", "Description " + description.description + " successfully updated!");
                return;
        }
    }
}
