/*
 * Logs failures of Google Play Services tasks, with nine shared instances whose kind code picks
 * the message. Every kind logs under the tag "APPLOG", at warn level with the exception attached,
 * except kind 2, which logs at debug level with the exception appended to the text. Kind 5 and the
 * default branch, reached by fallbackFailure's kind 8 and any unlisted code, write the same
 * message.
 */
package app.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FirestoreFailureListener implements OnFailureListener {
    /**
     * Shared, stateless instances, so one listener can be attached to any number of tasks of the
     * same kind.
     */
    public static final FirestoreFailureListener addAssetFailure = new FirestoreFailureListener(3);
    public static final FirestoreFailureListener addDocumentFailure = new FirestoreFailureListener(0);
    public static final FirestoreFailureListener batchAssetsFailure = new FirestoreFailureListener(6);
    public static final FirestoreFailureListener descriptionsFailure = new FirestoreFailureListener(4);
    public static final FirestoreFailureListener buildingModificationFailure = new FirestoreFailureListener(7);
    public static final FirestoreFailureListener fallbackFailure = new FirestoreFailureListener(8);
    public static final FirestoreFailureListener deskLocationFailure = new FirestoreFailureListener(1);
    public static final FirestoreFailureListener historicalAssetsFailure = new FirestoreFailureListener(5);
    public static final FirestoreFailureListener modificationsFailure = new FirestoreFailureListener(2);
    /**
     * Selects the log message in onFailure; values 0 to 7 each have their own branch, all others
     * use the default.
     */
    public final int kind;

    public FirestoreFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (kind) {
            case 0: {
                Log.w("APPLOG", "Error adding document", e);
                break;
            }
            case 1: {
                Log.w("APPLOG", "Error adding deskLocation", e);
                break;
            }
            case 2: {
                // String concatenation calls e.toString(), which gives the exception's class name
                // and message joined to the text with no space, and no stack trace is logged.
                String message = "Error getting all asset Modifications in Firestore" + e;
                Log.d("APPLOG", message);
                break;
            }
            case 3: {
                Log.w("APPLOG", "Error adding asset", e);
                break;
            }
            case 4: {
                Log.w("APPLOG", "Error getting all descriptions to delete", e);
                break;
            }
            case 5: {
                Log.w("APPLOG", "Error getting assets to set as historical (Change_SENT = YES)", e);
                break;
            }
            case 6: {
                Log.w("APPLOG", "Error adding batch assets", e);
                break;
            }
            case 7: {
                Log.w("APPLOG", "Error adding building Modification", e);
                break;
            }
            default: {
                // Same text as kind 5, so these log lines alone do not tell the fallback apart
                // from the historical-assets query.
                Log.w("APPLOG", "Error getting assets to set as historical (Change_SENT = YES)", e);
                break;
            }
        }
    }
}
