/*
 * Stateless success callback, used through its single INSTANCE, with no effect beyond writing the
 * log line.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

// Logs the ID of an added building modification
public final  class BuildingModificationAddedListener implements OnSuccessListener {
    public static final BuildingModificationAddedListener INSTANCE = new BuildingModificationAddedListener();

    @Override
    public final void onSuccess(Object object) {
        // The result must be a DocumentReference, the type an add call yields, or the cast throws.
        DocumentReference documentReference = (DocumentReference) object;


        Log.d("APPLOG", "BuildingModification added with ID: " + documentReference.getId());
    }
}
