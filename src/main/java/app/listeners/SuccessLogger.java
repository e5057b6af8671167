/*
 * Success callback with four shared instances. Kind 0 accepts an upload snapshot and ignores it.
 * Kind 1 logs the id of a newly added desk location document, and kind 2 logs a fixed batch
 * message. Kind 3 and any higher kind log the id of a newly added asset modification document, all
 * at debug level under APPLOG.
 */
package app.listeners;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.storage.UploadTask;
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;

public final class SuccessLogger implements OnSuccessListener {
    /**
     * The instances keep only the kind, so one can be attached to any number of tasks.
     */
    public static final SuccessLogger ignoredUpload = new SuccessLogger(0);
    public static final SuccessLogger deskAddedLogger = new SuccessLogger(1);
    public static final SuccessLogger deskBatchLogger = new SuccessLogger(2);
    public static final SuccessLogger assetAddedLogger = new SuccessLogger(3);
    public final int kind;
    public SuccessLogger(int kind) {
        this.kind = kind;
    }
    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                // The cast requires an UploadTask.TaskSnapshot result; any other result type
                // throws ClassCastException.
                UploadTask.TaskSnapshot taskSnapshot = (UploadTask.TaskSnapshot) o;
                int index = AddEditDescriptionActivity.NO_CODE;
                // nothing else to do once the upload succeeded.
                break;
            case 1:
                DocumentReference documentReference = (DocumentReference) o;
                // getId returns the new document's id, which is the last segment of its path.
                Log.d("APPLOG", Intrinsics.stringPlus("DeskLocation added with ID: ", documentReference.getId()));
                Intrinsics.checkNotNullExpressionValue(documentReference.getId(), "documentReference.id");
                break;
            case 2:
                Void unused = (Void) o;
                // The count in the message is fixed text and is not read from the batch result.
                Log.d("APPLOG", "Batch added 500 Desks in deskLocations.");
                break;
            default:
                DocumentReference documentReference2 = (DocumentReference) o;
                // Same handling as kind 1, for a different collection's new document.
                Log.d("APPLOG", Intrinsics.stringPlus("Asset Modification added with ID: ", documentReference2.getId()));
                Intrinsics.checkNotNullExpressionValue(documentReference2.getId(), "documentReference.id");
                break;
        }
    }
}
