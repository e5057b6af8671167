/*
 * Turns a failed Firestore batch into an Error state on the repository: it logs the exception and
 * puts the exception's text into the message. Any kind other than 0 goes to assetDeleteState, so
 * only 0 reaches assetVerifyState.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of a batch commit. Kind 0 is the last desk-location batch of a bulk delete and reports to
 * assetVerifyState; kind 1 is the asset batch delete and reports to assetDeleteState.
 */
public final class FailureListener implements OnFailureListener {
    public final AssetFirestoreRepository repository;
    public final int kind;

    @Override
    public final void onFailure(Exception exception) {
        if (kind == 0) {
            Log.w("APPLOG", "Error batch deleting deskLocations", exception);
            repository.assetVerifyState.setValue(new AssetFirestoreRepository.VerifyState.Error("Error batch deleting deskLocations. " + exception));
        } else {
            Log.w("APPLOG", "Error batch deleting assets", exception);
            repository.assetDeleteState.setValue(new AssetFirestoreRepository.DeleteState.Error("Error batch deleting assets. " + exception));
        }
    }

    public FailureListener(AssetFirestoreRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }
}
