/*
 * Logs that a Firestore batch has finished, using one fixed message per instance. An instance is
 * attached as the OnCompleteListener of a batch commit, and the type fixed at construction picks
 * which message it writes.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Four shared instances, one per message, selected by type 0 to 3.
 */
public final  class BatchCompleteLogger implements OnCompleteListener {
    /**
     * Sharing these instances across commits is possible because their only state is the final
     * type.
     */
    public static final BatchCompleteLogger deskAddedInstance = new BatchCompleteLogger(0);
    public static final BatchCompleteLogger buildingAddedInstance = new BatchCompleteLogger(1);
    public static final BatchCompleteLogger deskDeletedInstance = new BatchCompleteLogger(2);
    public static final BatchCompleteLogger buildingDeletedInstance = new BatchCompleteLogger(3);
    public final int type;

    @Override
    public final void onComplete(Task it) {


        // Runs whether the batch succeeded or failed, so these lines mark completion only. Any
        // type other than 0, 1 or 2 logs the buildings-deleted message.
        switch (this.type) {
            case 0:
                Log.d("APPLOG","Batch update completed adding deskLocations ");
                break;
            case 1:
                Log.d("APPLOG","Batch update completed adding buildings ");
                break;
            case 2:
                Log.d("APPLOG","Batch deleted all deskLocations.");
                break;
            default:
                Log.d("APPLOG","Batch deleted all buildings.");
                break;
        }

    }

    public BatchCompleteLogger(int type) {
        this.type = type;
    }
}
