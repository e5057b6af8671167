/*
 * Failure callback for the DeskLocation removal flow: it logs the exception and publishes a
 * VerifyState.Error into the repository's verify state, so observers of that state learn the flow
 * stopped. Kind 0 covers the failed fetch of DeskLocations, any other kind a failed batch commit.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeskLocationDeleteFailureListener implements OnFailureListener {
    public final int kind;

    public final AssetFirestoreRepository repository;

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error getting all deskLocations to delete", exception);
                // The message is the fixed prefix followed by the exception's toString, as built
                // by stringPlus.
                assetFirestoreRepository.assetVerifyState.setValue(new AssetFirestoreRepository.VerifyState.Error(Intrinsics.stringPlus("Error getting deskLocations to delete. ", exception)));
                return;
            }
            default: {
                AssetFirestoreRepository assetFirestoreRepository = this.repository;
                Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error batch deleting deskLocations to delete", exception);
                // Publishes the same Error text as kind 0; only the log line tells a failed commit
                // apart from a failed fetch.
                assetFirestoreRepository.assetVerifyState.setValue(new AssetFirestoreRepository.VerifyState.Error(Intrinsics.stringPlus("Error getting deskLocations to delete. ", exception)));
                return;
            }
        }
    }

    public DeskLocationDeleteFailureListener(AssetFirestoreRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
}
