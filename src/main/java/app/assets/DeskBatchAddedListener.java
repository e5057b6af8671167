/*
 * Stateless completion callback, shared through INSTANCE, that writes one fixed log line whenever
 * a task it is attached to finishes, whether that task succeeded or failed.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final  class DeskBatchAddedListener implements OnCompleteListener {
    public static final DeskBatchAddedListener INSTANCE = new DeskBatchAddedListener();

    @Override
    public final void onComplete(Task it) {

        Log.d("APPLOG","Batch added 500 Desks in deskLocations.");

    }
}
