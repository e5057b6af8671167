/*
 * Failure callback whose type picks which repository state receives an Error. Type 0 reports a
 * failed lookup of assets to delete through assetSaveState, and any other value reports a failed
 * max-values load through deviceMaxValuesState.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final  class ErrorListener implements OnFailureListener {
    public final int type;
    public final AssetFirestoreRepository repository;

    @Override
    public final void onFailure(final Exception e) {


        switch (this.type) {
            case 0: {
                AssetFirestoreRepository repository = this.repository;

                StringBuilder sb = new StringBuilder();
                sb.append("Error getting assets to delete. ");
                sb.append(e);
                Log.w("APPLOG", "Error getting assets to delete", e);
                // The message given to the state is the fixed text followed by the exception's
                // toString, so observers see the cause without the stack trace, which goes only to
                // the log.
                repository.assetSaveState.setValue(new AssetFirestoreRepository.SaveState.Error(sb.toString()));

                break;
            }
            default: {
                AssetFirestoreRepository repository = this.repository;
                repository.deviceMaxValuesState.setValue(new AssetFirestoreRepository.DeviceMaxValuesState.Error("Error loading device max_updated user details in Firestore" + e ));
                Log.w( "APPLOG", "Error loading user max_updated user details in Firestore", e);
            }

        }

    }

    public ErrorListener(AssetFirestoreRepository repository, int type) {
        this.type = type;
        this.repository = repository;
    }
}
