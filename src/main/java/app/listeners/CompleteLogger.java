/*
 * Handles a Task completion by kind: kind 0 passes the task to MainActivity.onDeleteComplete, kind
 * 1 logs a user deletion for the user id String target, and any other kind logs that the
 * QueryDocumentSnapshot target's asset was set to historical. The two logging branches do not read
 * the task's result.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.pj.assetsinventoryscanner.Activities.MainActivity;

public final class CompleteLogger implements OnCompleteListener{
    public final Object target;
    /**
     * Kind 0 needs a MainActivity target, kind 1 a String, and any other value a
     * QueryDocumentSnapshot.
     */
    public final int kind;

    public CompleteLogger(Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                MainActivity.onDeleteComplete((MainActivity) target, task);
                break;
            case 1:
                String userID = (String) target;
                Intrinsics.checkNotNullParameter(userID, "$userID");
                Intrinsics.checkNotNullParameter(task, "it");
                Log.w("APPLOG", Intrinsics.stringPlus("Deleted user in firebase with ID ", userID));
                break;
            default:
                QueryDocumentSnapshot doc2bDeleted = (QueryDocumentSnapshot) target;
                Intrinsics.checkNotNullParameter(task, "it");
                // The id logged is the snapshot's Firestore document id.
                Log.w("APPLOG", "Set asset "+doc2bDeleted.getId()+" to historical");
                break;
        }

    }
}
