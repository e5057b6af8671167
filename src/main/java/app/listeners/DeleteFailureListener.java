package app.listeners;

import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.Activities.RegisterActivity;

import app.database.Asset;
import app.ui.binding.RegisterBinding;

/**
 * Failure callback. The target is MainActivity for kind 0, RegisterActivity for 1, Asset for 2,
 * and otherwise a description id String, as passed by DeleteConfirmListener with kind 3.
 */
public final class DeleteFailureListener implements OnFailureListener {
    public final Object target;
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

                b_2.h(activity, "this$0");
                b_2.h(e, "it");
                RegisterBinding binding = activity.binding;
                if (binding != null) {
                    // The same message is shown for every failure of the task, whatever the
                    // exception.
                    Snackbar.make(binding.root, "User has not been registered yet in the database", Snackbar.LENGTH_LONG).show();
                } else {
                    b_2.o("binding");
                    throw null;
                }
                break;
            case 2:
                Asset assetToDelete = (Asset) target;

                b_2.h(assetToDelete, "$assetToDelete");
                b_2.h(e, "e");
                Log.w("APPLOG", "Error deleting asset " + assetToDelete.description + "/S# NR:" + assetToDelete.serialNumber, e);
                break;
            default:
                String descriptionToDeleteID = (String) target;
                b_2.h(descriptionToDeleteID, "$descriptionToDeleteID");
                b_2.h(e, "e");
                Log.w("APPLOG", b_2.n("Error deleting building with ID ", descriptionToDeleteID), e);
                break;
        }
    }
}
