/*
 * Completion callback with five shared instances. Kind 0 passes the task to
 * MainActivity.onUpdateComplete. Kinds 1 to 3 and any higher kind log a fixed debug message about
 * device details, asset batch writes or desk batch deletes. The logging branches do not read
 * task.isSuccessful, so the same message appears whether the task succeeded or failed.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pj.assetsinventoryscanner.Activities.MainActivity;

public final class TaskCompleteLogger implements OnCompleteListener {
    /**
     * Each shared instance holds only its kind, so it can be attached to any number of tasks.
     */
    public static final TaskCompleteLogger deskUpdateLogger = new TaskCompleteLogger(0);
    public static final TaskCompleteLogger deskDetailsLogger = new TaskCompleteLogger(1);
    public static final TaskCompleteLogger batchAssetLogger = new TaskCompleteLogger(2);
    public static final TaskCompleteLogger deviceDetailsLogger = new TaskCompleteLogger(3);
    public static final TaskCompleteLogger batchDeskDeleteLogger = new TaskCompleteLogger(4);
    public final int kind;
    public TaskCompleteLogger(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onComplete(Task task) {
        switch (kind){
            case 0:
                MainActivity.onUpdateComplete(task);
                break;
            case 1:
                // Only guards against a null task; the task's outcome is not inspected.
                Intrinsics.checkNotNullParameter(task, "it");
                Log.d("APPLOG","Updated max_updated device details in firebase");
                break;
            case 2:
                Intrinsics.checkNotNullParameter(task, "it");
                Log.d("APPLOG", "Batch update completed adding Assets ");
                break;
            case 3:
                Intrinsics.checkNotNullParameter(task, "it");
                Log.d("APPLOG","Updated max_updated added device details in firebase");
                break;
            default:
                Intrinsics.checkNotNullParameter(task, "it");
                // Reached for kind 4 and any larger kind; the count in the message is fixed text.
                Log.d("APPLOG", "Batch deleted Batch of 500 Desks deskLocations.");
                break;
        }
    }

}
