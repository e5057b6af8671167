/*
 * Handles the confirm button of a delete dialog for one desk location. It closes the dialog, takes
 * the Firestore repository from the activity's view model, and updates that location's
 * DeskLocation document. The update writes one timestamp to both updatedAt and deletedAt and sets
 * deleted to "Yes". Success and failure go to logging listeners that are given the location id.
 */
package app.listeners;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import app.assets.AssetFirestoreRepository;
import app.assets.DeleteFailureListener;
import app.assets.DeletedLogListener;

import com.google.firebase.firestore.FirebaseFirestore;
import com.pj.assetsinventoryscanner.Activities.DeskLocationActivity;

public final class DeskLocationDeleteListener implements DialogInterface.OnClickListener {
    public final DeskLocationActivity activity;
    public final String locationId;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int requestCode = DeskLocationActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.locationId, "$selectedLocationId");
        dialogInterface.dismiss();
        // fireBaseAdapter is a late-initialized property. If the view model has not set it, the
        // code below throws, after the dialog has already been dismissed, and nothing is written.
        AssetFirestoreRepository fireBaseAdapter = this.activity.getViewModel().fireBaseAdapter;
        if (fireBaseAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fireBaseAdapter");
            throw null;
        }
        // The same value goes into updatedAt and deletedAt. DeskLocationSnapshotListener later
        // reads updatedAt to raise its watermark and reads deletedAt to route the change to a
        // local delete.
        long currentTimeMillis = System.currentTimeMillis();
        FirebaseFirestore firestore = fireBaseAdapter.getFirestore();
        String selectedLocationId = this.locationId;
        // Soft delete: the document is kept and only flagged as deleted.
        firestore.collection("DeskLocation").document(selectedLocationId)
                .update("updatedAt", Long.valueOf(currentTimeMillis), "deletedAt", Long.valueOf(currentTimeMillis),
                        "deleted", "Yes")
                .addOnSuccessListener(new DeletedLogListener(selectedLocationId, 0))
                .addOnFailureListener(new DeleteFailureListener(selectedLocationId, 1));
    }

    public DeskLocationDeleteListener(DeskLocationActivity deskLocationActivity, String locationId) {
        this.activity = deskLocationActivity;
        this.locationId = locationId;
    }
}
