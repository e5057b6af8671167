/*
 * Routes failure callbacks from Play services tasks to one of five handlers, chosen by the integer
 * kind given at construction, with owner as the object the handler acts on. Kinds 0 and 1 update a
 * descriptions screen or login screen through its binding. Kind 2 passes the exception to
 * MainActivity, kind 3 logs it and publishes an error delete state on a repository, and any other
 * kind logs a failed description update. The owner's runtime type must match what the chosen kind
 * casts it to, or a ClassCastException is thrown.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.material.snackbar.Snackbar;
import com.pj.assetsinventoryscanner.Activities.DescriptionsActivity;
import com.pj.assetsinventoryscanner.Activities.LoginActivity;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.R;

import app.assets.AssetFirestoreRepository;
import app.database.DescriptionRecord;
import app.ui.binding.DescriptionsBinding;
import app.ui.binding.SplashBinding;

public final class FailureHandler2 implements OnFailureListener {
    
    /**
     * The required type depends on kind: DescriptionsActivity for 0, LoginActivity for 1,
     * MainActivity for 2, AssetFirestoreRepository for 3, and DescriptionRecord for any other
     * value.
     */
    public final Object owner;
    
    // Selects which callback body runs in onFailure
    public final int kind;
    
    public FailureHandler2(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final void onFailure(Exception exception) {
        // Negative kinds and kinds above 3 all reach the default branch.
        switch(kind) {
            case 0: {
                DescriptionsActivity activity = (DescriptionsActivity)owner;
                DescriptionsBinding binding = activity.binding;
                // Reading binding before it is assigned throws
                // UninitializedPropertyAccessException naming the field, not a
                // NullPointerException.
                if(binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                
                // Shows a no-photo placeholder in the description picture; the exception itself is
                // not inspected.
                binding.descriptionPicture.setImageResource(R.drawable.ic_baseline_no_photography_24);
                break;
            }
            case 1: {
                LoginActivity activity = (LoginActivity)owner;
                SplashBinding binding = activity.binding;
                if(binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
                
                // The same message appears whatever the exception was.
                Snackbar.make(binding.getRoot(), "User has not been registered yet in the database", Snackbar.LENGTH_LONG).show();
                break;
            }
            case 2: {
                MainActivity.handleFailure((MainActivity)owner, exception);
                break;
            }
            case 3: {
                AssetFirestoreRepository repository = (AssetFirestoreRepository)owner;
                Log.w("APPLOG", "Error getting all buildings to delete", exception);
                // Observers receive an Error whose text is the fixed prefix followed by the
                // exception's toString, e.g. an IllegalStateException with message x gives "Error
                // getting buildings to delete. java.lang.IllegalStateException: x".
                repository.assetDeleteState.setValue(new AssetFirestoreRepository.DeleteState.Error("Error getting buildings to delete. " + exception));
                break;
            }
            default: {
                DescriptionRecord description = (DescriptionRecord)owner;
                // Only the description text is logged; the record is left unchanged.
                Log.w("APPLOG", "Error updating description " + description.description, exception);
                break;
            }
        }
    }
}
