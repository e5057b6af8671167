package app.assets;

import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class BatchDeleteCompleteListener implements OnCompleteListener {
    public final AssetFirestoreRepository viewModel;

    @Override
    public final void onComplete(Task task) {
        // Runs whether the batch succeeded or failed. Either way assetUpdateState goes back to
        // Idle and the log says deleted.
        AssetFirestoreRepository assetFirestoreRepository = this.viewModel;
        b_2.h(assetFirestoreRepository, "this$0");
        b_2.h(task, "it");
        Log.d("APPLOG", "Batch deleted all descriptions.");
        assetFirestoreRepository.assetUpdateState.setValue(AssetFirestoreRepository.UpdateState.Idle.instance);
    }

    public BatchDeleteCompleteListener(AssetFirestoreRepository viewModel) {
        this.viewModel = viewModel;
    }
}
