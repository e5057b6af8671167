/*
 * Completion callback for a batch commit: once the task finishes, whether it succeeded or failed,
 * it logs the deletion and sets the repository's update state back to Idle.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BatchDeleteCompleteListener implements OnCompleteListener {
    public final AssetFirestoreRepository repository;

    @Override
    public final void onComplete(Task task) {
        AssetFirestoreRepository assetFirestoreRepository = this.repository;
        Intrinsics.checkNotNullParameter(assetFirestoreRepository, "this$0");
        Intrinsics.checkNotNullParameter(task, "it");
        Log.d("APPLOG", "Batch deleted all descriptions.");
        // Runs on any completion, so a failed commit also leaves the update state Idle.
        assetFirestoreRepository.assetUpdateState.setValue(AssetFirestoreRepository.UpdateState.Idle.INSTANCE);
    }

    public BatchDeleteCompleteListener(AssetFirestoreRepository repository) {
        this.repository = repository;
    }
}
