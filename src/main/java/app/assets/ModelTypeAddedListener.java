/*
 * Stateless success callback reached through INSTANCE; logging the ID is its only effect.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;

// Logs the ID of an added ModelType
public final  class ModelTypeAddedListener implements OnSuccessListener {
    public static final ModelTypeAddedListener INSTANCE = new ModelTypeAddedListener();


    @Override
    public final void onSuccess(Object object) {
        // The cast holds only when the task result is the added document's reference.
        DocumentReference documentReference = (DocumentReference) object;


        Log.d("APPLOG", "ModelType added with ID: " + documentReference.getId());
    }
}
