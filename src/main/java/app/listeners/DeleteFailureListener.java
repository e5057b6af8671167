/*
 * Failure callback for Play services tasks, dispatched on kind. Kind 0 forwards to
 * MainActivity.onDeleteFailure, and kind 1 shows a Snackbar on RegisterActivity saying the user is
 * not registered yet. Kind 2 logs a failed asset deletion, and any other kind logs a failed
 * description deletion for a String id. The constructor does not check target against kind, so a
 * mismatch only shows up as a ClassCastException when a failure arrives.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.Activities.RegisterActivity;

import app.database.Asset;
import app.ui.binding.RegisterBinding;

public final class DeleteFailureListener implements OnFailureListener {
    public final Object target;
    /**
     * Kind 0 expects a MainActivity target, kind 1 a RegisterActivity, kind 2 an Asset, and any
     * other kind a String description id.
     */
    public final int kind;

    public DeleteFailureListener(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0:
                MainActivity.onDeleteFailure((MainActivity) target, e);
                break;
            case 1:
                RegisterActivity activity = (RegisterActivity) target;
                int index = RegisterActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(e, "it");
                RegisterBinding binding = activity.binding;
                if (binding != null) {
                    Snackbar.make(binding.root, "User has not been registered yet in the database", Snackbar.LENGTH_LONG).show();
                } else {
                    // Throws when the activity's binding was never assigned, so no Snackbar
                    // appears. The throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 2:
                Asset assetToDelete = (Asset) target;

                Intrinsics.checkNotNullParameter(assetToDelete, "$assetToDelete");
                Intrinsics.checkNotNullParameter(e, "e");
                // Passing the exception as the last argument adds its stack trace to the APPLOG
                // warning.
                Log.w("APPLOG", "Error deleting asset " + assetToDelete.description + "/S# NR:" + assetToDelete.serialNumber, e);
                break;
            default:
                String descriptionToDeleteID = (String) target;
                Intrinsics.checkNotNullParameter(descriptionToDeleteID, "$descriptionToDeleteID");
                Intrinsics.checkNotNullParameter(e, "e");
                // stringPlus turns a null id into the text "null" instead of throwing, but the
                // check above already rejects null.
                Log.w("APPLOG", Intrinsics.stringPlus("Error deleting description with ID ", descriptionToDeleteID), e);
                break;
        }
    }
}
