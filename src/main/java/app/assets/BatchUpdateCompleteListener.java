/*
 * Completion callback for batch commits that only writes a log line; each of the two shared
 * instances picks its message by type.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final  class BatchUpdateCompleteListener implements OnCompleteListener {
    public static final BatchUpdateCompleteListener descriptionInstance = new BatchUpdateCompleteListener(0);
    public static final BatchUpdateCompleteListener deskInstance = new BatchUpdateCompleteListener(1);
    public final int type;

    @Override
    public final void onComplete(Task it) {


        // Type 0 logs the Descriptions message, and any other value, including 1 for deskInstance,
        // logs the deskLocations one. The message is logged on success and on failure alike.
        switch (this.type) {
            case 0:
                Log.d("APPLOG","Batch update completed adding Descriptions.");
                break;
            default:
                Log.d("APPLOG","Batch update completed adding deskLocations ");
                break;
        }

    }

    public BatchUpdateCompleteListener(int type) {
        this.type = type;
    }
}
