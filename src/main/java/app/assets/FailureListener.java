package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure of a batch commit. Kind 0 is the last desk-location batch of a bulk delete and reports to
 * assetVerifyState; kind 1 is the asset batch delete and reports to assetDeleteState.
 */
public final class FailureListener implements OnFailureListener {
    public final AssetFirestoreRepository viewModel;
    public final int kind;

    @Override
    public final void onFailure(Exception exception) {
        if (kind == 0) {
            Log.w("APPLOG", "Error batch deleting deskLocations", exception);
            viewModel.assetVerifyState.setValue(new AssetFirestoreRepository.VerifyState.Error("Error batch deleting deskLocations. " + exception));
        } else {
            Log.w("APPLOG", "Error batch deleting assets", exception);
            viewModel.assetDeleteState.setValue(new AssetFirestoreRepository.DeleteState.Error("Error batch deleting assets. " + exception));
        }
    }

    public FailureListener(AssetFirestoreRepository viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }
}
