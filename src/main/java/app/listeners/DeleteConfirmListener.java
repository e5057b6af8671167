/*
 * Runs when the user confirms a delete dialog and performs a soft delete: the Firestore document
 * is kept, and its updatedAt, deletedAt and deleted fields are changed. Kind 0 works on
 * AddEditDescriptionActivity. It marks the loaded description record in the Description
 * collection, deletes that description's image from Firebase Storage, then opens the descriptions
 * screen and finishes. Any other kind works on ScanAssetActivity: it marks the loaded asset in the
 * Asset collection through the view model's repository and finishes. When nothing is loaded,
 * either branch shows a Snackbar instead of writing.
 */
package app.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.ktx.StorageKt;
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;

import app.assets.AssetDeletedListener;
import app.assets.AssetFirestoreRepository;
import app.database.Asset;
import app.database.AssetModification;
import app.database.DescriptionRecord;
import app.database.StockLocation;
import app.ui.binding.MainMenuBinding;
import androidx.compose.runtime.SnapshotStateKt;
import com.pj.assetsinventoryscanner.databinding.ActivityAddEditDescriptionBinding;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.Objects;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Cast according to kind, so it must be an AddEditDescriptionActivity for kind 0 and a
     * ScanAssetActivity for any other kind.
     */
    public final AppCompatActivity target;
    public final int kind;



    public DeleteConfirmListener(AppCompatActivity target, int kind) {
        this.kind = kind; // 0 = AddEditDescription acitivty, otherwise Scan Asset Activity.
        this.target = target;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                AddEditDescriptionActivity activity = (AddEditDescriptionActivity) target;
                int index = AddEditDescriptionActivity.NO_CODE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The dialog is dismissed before any other work, so it closes even if a later step
                // throws.
                dialogInterface.dismiss();

                // A null current value means no description record is loaded; the else branch then
                // handles the error without touching Firestore or Storage.
                DescriptionRecord descriptionRecordToBeDeleted = activity.getViewModel().getDescriptionRecord().getValue();
                //We check that we have a description before requesting its deletion.
                if (descriptionRecordToBeDeleted != null) {
                    activity.getViewModel();
                    AssetModification resetAssetModification = new AssetModification("", "", "", "", null, null, null, null, null, null, null, null, null, null, null, null);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.UsersState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.StockLocationState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.UsersState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.BuildingModificationsState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.AssetModificationsState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(CollectionsKt.arrayListOf(resetAssetModification));
                    StateFlowKt.MutableStateFlow(CollectionsKt.arrayListOf(resetAssetModification));
                    StateFlowKt.MutableStateFlow(null);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.DefaultState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(new StockLocation("", "", ""));
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.SaveState.Idle.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.DeleteState.Deleting.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.VerifyState.Verified.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.UpdateState.Success.INSTANCE);
                    StateFlowKt.MutableStateFlow(AssetFirestoreRepository.DeviceMaxValuesState.Idle.INSTANCE);

                    SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());

                    // Uses the default Firestore instance directly, while the asset branch goes
                    // through the repository's getFirestore().
                    FirebaseFirestore db = FirebaseFirestore.getInstance();

                    String descriptionToDeleteID = descriptionRecordToBeDeleted.recordId;

                    //Mark the description record as deleted.
                    Intrinsics.checkNotNullParameter(descriptionToDeleteID, "descriptionToDeleteID");
                    // One reading of the clock in epoch milliseconds is written to both updatedAt
                    // and deletedAt, so the two fields always hold the same value.
                    long currentDateTime = System.currentTimeMillis();


                    // Firestore update takes alternating field and value arguments, changes only
                    // these three fields, and fails if the document does not exist. The call is
                    // asynchronous, so the image delete and finish below run without waiting for
                    // it. On failure, DeleteFailureListener kind 3 logs the description id.
                    db.collection("Description").document(descriptionToDeleteID).update(
                                    "updatedAt", currentDateTime,
                                    "deletedAt", currentDateTime,
                                    "deleted", "Yes")
                            .addOnSuccessListener(new RegisterSuccessListener(descriptionToDeleteID, 2))
                            .addOnFailureListener(new DeleteFailureListener(descriptionToDeleteID, 3));


                    String companyID = activity.getViewModel().getCompanyId();
                    // The image path is built from description, not from recordId. For example,
                    // company "C1" and description "Chair" give "C1/Descriptions/Chair.jpg".
                    String description2Delete = descriptionRecordToBeDeleted.description;

                    //We also delete the uploaded image for the description
                    FirebaseStorage storage = StorageKt.getStorage(Firebase.INSTANCE);
                    //The photo is stored as companyID/Descriptions/description.jpg
                    StorageReference storageRef = storage.getReference();
                    // The storage child path is built from companyID and the description text, so
                    // both must be the same values used when the image was stored.
                    StorageReference imageToDelete = storageRef.child(companyID + "/Descriptions/" + description2Delete + ".jpg");
                    imageToDelete.delete(); // We delete the image file. The result is not checked.


                } else {
                    //Error
                    ActivityAddEditDescriptionBinding binding = activity.binding;

                    if (binding != null) {
                        // Shown only when no description record is loaded; nothing is marked or
                        // deleted in that case.
                        Snackbar.make(binding.getRoot(), "No Description was deleted as Description information was missing!", Snackbar.LENGTH_LONG).show();
                    } else {
                        // Throws when binding was never assigned, so openDescriptions and finish
                        // below are not reached on that path. The throw null after it is never
                        // reached, because this call always throws.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Runs after both branches, so the user returns to the descriptions screen whether
                // or not a delete was requested.
                activity.openDescriptions();
                activity.finish();
                break;
            default:
                /**
                 * This will pop up when requesting to delete an asset, however, the deletion of the asset will not be permanent
                 * but only has its values of updatedAt, deletedAt and deleted altered.
                 */
                ScanAssetActivity scanAssetActivity = (ScanAssetActivity) target;
                int index2 = ScanAssetActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(scanAssetActivity, "this$0");
                dialogInterface.dismiss();
                // With no loaded asset, nothing is written and the else branch reports the error.
                if (scanAssetActivity.currentAsset != null) {
                    final AssetFirestoreRepository assetFirestoreRepository = scanAssetActivity.getViewModel().repository;

                    Asset assetToDelete = scanAssetActivity.currentAsset;

                    Intrinsics.checkNotNull(assetToDelete); // We make sure that we have an object before we go any further.
                    /**
                     * We set:
                     * updatedAt to currentDateTime
                     * deletedAt to currentDateTime
                     * deleted to "Yes"
                     */
                    String userID = scanAssetActivity.getViewModel().getUserId();
                    String companyID = scanAssetActivity.getViewModel().getCompanyId();
                    Objects.requireNonNull(assetFirestoreRepository);
                    long currentDateTime = System.currentTimeMillis();

                    // Same soft-delete update as the description branch, keyed by the asset id in
                    // the Asset collection. On failure, DeleteFailureListener kind 2 logs the
                    // asset's description and serial number.
                    assetFirestoreRepository.getFirestore().collection("Asset").document(assetToDelete.id).update(
                                    "updatedAt", currentDateTime,
                                    "deletedAt", currentDateTime,
                                    "deleted", "Yes")
                            .addOnSuccessListener(new AssetDeletedListener(assetToDelete, assetFirestoreRepository, userID, companyID))
                            .addOnFailureListener(new DeleteFailureListener(assetToDelete, 2));

                    // Finishes right after queueing the update. The listeners hold the asset,
                    // repository and ids rather than the activity.
                    scanAssetActivity.finish();

                } else {
                    //Error
                    MainMenuBinding binding = scanAssetActivity.binding;
                    // Unlike kind 0, this branch does not finish the activity when no asset is
                    // loaded, so the user stays on the scan screen.
                    if (binding != null) {
                        Snackbar.make(binding.root, "Something went wrong as there is no original asset.", Snackbar.LENGTH_LONG).show();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
        }

    }
}
