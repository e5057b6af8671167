/*
 * Reacts to failed tasks by kind. Kind 0 shows a short "Failed to Upload Image" toast on the
 * activity, and kind 1 swaps the scan screen's description picture for a no-photo icon. Kinds 2
 * and above log the failed user or building update under the APPLOG tag, with the exception
 * attached.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;
import com.pj.assetsinventoryscanner.R;

import app.database.Building;
import app.database.User;
import app.ui.binding.MainMenuBinding;

/**
 * Failure callback whose target type depends on kind: 0 is AddEditDescriptionActivity, 1 is
 * ScanAssetActivity, 2 is User, and anything else is Building. A mismatched pair throws
 * ClassCastException when the failure arrives.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;
    public FailureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception it) {
        switch (kind) {
            case 0:
                AddEditDescriptionActivity activity = (AddEditDescriptionActivity) target;
                int index = AddEditDescriptionActivity.NO_CODE;

                // These checks throw as soon as either value is null, before any UI call.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                Toast.makeText(activity, "Failed to Upload Image", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                ScanAssetActivity scanAssetActivity = (ScanAssetActivity) target;
                int index2 = ScanAssetActivity.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(scanAssetActivity, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                MainMenuBinding binding = scanAssetActivity.binding;

                if (binding != null) {
                    // The description picture is swapped for a no-photo icon, so the screen shows that no image
                    // was obtained.
                    binding.descriptionPicture.setImageResource(R.drawable.ic_baseline_no_photography_24);
                } else {
                    // Throws when binding was never assigned, so the icon is not set. The throw
                    // null after it is never reached, because this call always throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            case 2:
                User user = (User) target;

                Intrinsics.checkNotNullParameter(user, "$user");
                Intrinsics.checkNotNullParameter(it, "e");
                // The user part of the message comes from User's toString.
                Log.w("APPLOG", "Error updating user "+ user +" in Firestore", it);
                break;
            default:
                Building building = (Building) target;
                Intrinsics.checkNotNullParameter(building, "$building");
                Intrinsics.checkNotNullParameter(it, "e");
                // stringPlus renders a null buildingName as the text "null", giving "Error
                // updating building null" rather than an exception.
                Log.w("APPLOG", Intrinsics.stringPlus("Error updating building ", building.buildingName), it);
                break;
        }
    }

}
