/*
 * On confirm, dismisses the dialog and soft-deletes one model type through the activity view
 * model's repository. The ModelType document with the selected id gets updatedAt and deletedAt set
 * to the same current epoch millisecond value and deleted set to "Yes". The results go to the
 * app.assets success and failure listeners, each given the id.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import com.pj.assetsinventoryscanner.Activities.ModelTypeActivity;

import app.assets.AssetFirestoreRepository;
import app.assets.DeleteFailureListener;
import app.assets.DeletedLogListener;

public final class ModelTypeDeleteListener implements DialogInterface.OnClickListener {
    public final ModelTypeActivity activity;
    public final String selectedModelTypeId;

    public ModelTypeDeleteListener(ModelTypeActivity activity, String selectedModelTypeId) {
        this.activity = activity;
        this.selectedModelTypeId = selectedModelTypeId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ModelTypeActivity activity = this.activity;
        String selectedModelTypeId = this.selectedModelTypeId;
        int index = ModelTypeActivity.DEFAULT_INDEX;

        // Either null value throws here, before the dialog is dismissed.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(selectedModelTypeId, "$selectedModelTypeId");
        // Dismissed before the write, so the dialog closes even if the repository check below
        // throws.
        dialogInterface.dismiss();

        AssetFirestoreRepository assetFirestoreRepository = activity.getViewModel().repository;
        // A null repository throws UninitializedPropertyAccessException naming "fireBaseAdapter",
        // and no write is attempted.
        if (assetFirestoreRepository != null) {
            long currentDateTime = System.currentTimeMillis();
            // Asynchronous; onClick returns before the result arrives. Firestore update fails if
            // no document has this id, and that failure reaches the failure listener.
            assetFirestoreRepository.getFirestore().collection("ModelType").document(selectedModelTypeId).update(
                            "updatedAt", currentDateTime,
                            "deletedAt", currentDateTime,
                            "deleted", "Yes")
                    .addOnSuccessListener(new DeletedLogListener(selectedModelTypeId, 1))
                    .addOnFailureListener(new DeleteFailureListener(selectedModelTypeId, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("fireBaseAdapter");
            throw null;
        }

    }
}
