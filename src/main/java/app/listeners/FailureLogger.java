/*
 * Failure callback that resets state or logs, by kind. Kind 0 clears the view model's imageUri to
 * an empty string. Kinds 1 to 3 log a failed desk location update, user deletion or model type
 * update, and any higher kind logs a failed asset update. Each log is a warning under APPLOG with
 * the exception attached.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

import app.database.Asset;
import app.database.DeskLocation;
import app.database.ModelType;

/**
 * Failure callback. The target is AddEditDescriptionViewModel for kind 0, DeskLocation for 1, a user id
 * String for 2, ModelType for 3, and Asset otherwise.
 */
public final class FailureLogger implements OnFailureListener {
    public final Object target;
    public final int kind;
    public FailureLogger(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }
    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                AddEditDescriptionViewModel viewModel = (AddEditDescriptionViewModel) target;
                // Clears imageUri on failure. SuccessHandler kind 0 writes the Uri string to the
                // same field on success.
                viewModel.imageUri.setValue("");
                break;
            case 1:
                DeskLocation deskLocation = (DeskLocation) target;
                Intrinsics.checkNotNullParameter(deskLocation, "$deskLocation");
                Intrinsics.checkNotNullParameter(e, "e");
                // The desk value comes from getDesk(), and stringPlus turns a null desk into the
                // text "null".
                Log.w("APPLOG", Intrinsics.stringPlus("Error updating deskLocation ", deskLocation.getDesk()), e);
                break;
            case 2:
                String userID = (String) target;
                Intrinsics.checkNotNullParameter(userID, "$userID");
                Intrinsics.checkNotNullParameter(e, "e");
                // Message built by plain concatenation, so a null id shows as "null" instead of
                // failing, though the check above already rejects null.
                Log.w("APPLOG", "Error deleting user "+userID + " in Firestore", e);
                break;
            case 3:
                ModelType modelType = (ModelType) target;
                Intrinsics.checkNotNullParameter(modelType, "$modelType");
                Intrinsics.checkNotNullParameter(e, "e");
                Log.w("APPLOG", "Error updating odelType "+modelType.modelTypeText + " ", e);
                break;
            default:
                Asset asset = (Asset) target;
                Intrinsics.checkNotNullParameter(asset, "$asset");
                Intrinsics.checkNotNullParameter(e, "e");
                // A null description or serial number prints as "null", for example "Error
                // updating asset null/S# NR:123".
                Log.w("APPLOG", "Error updating asset "+asset.description + "/S# NR:"+asset.serialNumber, e);
                break;
        }
    }
}
