/*
 * Routes a dialog button click to one of four actions chosen by the integer type given at
 * construction, and casts the stored activity to the class that action expects. Type 0
 * soft-deletes the building shown on the add/edit screen by updating its Firestore document, then
 * goes back to the building list. Type 1 hands the click to MainActivity's logout. Type 2 and any
 * other value dismiss the dialog and close a scan or settings screen. Type and activity must be
 * paired correctly, because a mismatched pair fails with a ClassCastException at the cast.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pj.assetsinventoryscanner.Activities.AddEditBuildingActivity;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;
import com.pj.assetsinventoryscanner.Activities.SettingsActivity;

import app.assets.AssetFirestoreRepository;
import app.assets.BuildingDeletedListener;
import app.assets.DeleteFailureListener;
import app.database.Building;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final AppCompatActivity ctx;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            // The Firestore update is asynchronous and only its listeners see the outcome.
            // openBuildings and finish below run straight away, whether or not the write has
            // completed or succeeded.
            case 0: {
                AddEditBuildingActivity activity = (AddEditBuildingActivity) ctx;
                dialog.dismiss();
                if (activity.building != null) {
                    FirebaseFirestore.getInstance();
                    AssetFirestoreRepository repository = activity.getViewModel().getFireBaseAdapter();
                    Building building = activity.building;
                    String pid = activity.getViewModel().getCurrentUser();
                    String idCompany = activity.idCompany;
                    // A single clock reading feeds both updatedAt and deletedAt, so the two fields
                    // always hold the same value.
                    long millis = System.currentTimeMillis();
                    String buildingName = building.buildingName;
                    // The document is marked rather than removed: deleted is set to the string
                    // "Yes" and both timestamps are stored as Long. The success listener receives
                    // the name, repository, user id, building and company id.
                    repository.getDb().collection("Building").document(building.id)
                            .update("updatedAt", Long.valueOf(millis), "deletedAt", Long.valueOf(millis),
                                    "deleted", "Yes")
                            .addOnSuccessListener(
                                    new BuildingDeletedListener(buildingName, repository, pid, building, idCompany))
                            .addOnFailureListener(new DeleteFailureListener(buildingName, 0));
                } else {
                    // With no building loaded, nothing is written and only this message is shown.
                    // Execution then falls through to the navigation below like the delete path.
                    Snackbar.make(
                            activity.binding.rootView,
                            "No Building was deleted as Building information was missing!",
                            Snackbar.LENGTH_LONG
                    ).show();
                }
                // This runs on both branches, so the screen always returns to the building list
                // and closes.
                activity.openBuildings();
                activity.finish();
                return;
            }

            case 1:
                MainActivity.logout((MainActivity) ctx, dialog, which);
                return;

            case 2: {
                ScanAssetActivity activity = (ScanAssetActivity) ctx;
                dialog.dismiss();
                activity.finish();
                return;
            }

            // Any type outside 0 to 2 lands here, so the activity given for such a type must be a
            // SettingsActivity.
            default: {
                SettingsActivity activity = (SettingsActivity) ctx;
                dialog.dismiss();
                activity.finish();
                return;
            }
        }
    }

    public DialogClickListener(AppCompatActivity ctx, int type) {
        this.type = type;
        this.ctx = ctx;
    }
}
