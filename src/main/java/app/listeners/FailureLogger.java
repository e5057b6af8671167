package app.listeners;

import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnFailureListener;

import app.database.Asset;
import app.database.DeskLocation;
import app.database.ModelType;

/**
 * Failure callback. The target is AssetsViewModel2 for kind 0, DeskLocation for 1, a user id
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
                AssetsViewModel2 viewModel2 = (AssetsViewModel2) target;
                // Clears message on failure. SuccessHandler kind 0 writes the Uri string to the
                // same field on success.
                viewModel2.message.setValue("");
                break;
            case 1:
                DeskLocation deskLocation = (DeskLocation) target;
                b_2.h(deskLocation, "$deskLocation");
                b_2.h(e, "e");
                Log.w("APPLOG", b_2.n("Error updating deskLocation ", deskLocation.desk), e);
                break;
            case 2:
                String userID = (String) target;
                b_2.h(userID, "$userID");
                b_2.h(e, "e");
                Log.w("APPLOG", "Error deleting user "+userID + " in Firestore", e);
                break;
            case 3:
                ModelType modelType = (ModelType) target;
                b_2.h(modelType, "$modelType");
                b_2.h(e, "e");
                Log.w("APPLOG", "Error updating odelType "+modelType.modelTypeText + " ", e);
                break;
            default:
                Asset asset = (Asset) target;
                b_2.h(asset, "$asset");
                b_2.h(e, "e");
                Log.w("APPLOG", "Error updating asset "+asset.description + "/S# NR:"+asset.serialNumber, e);
                break;
        }
    }
}
