/*
 * Failure callback for the batch write that renames asset descriptions; it logs the exception with
 * the old and new description so the failing call can be traced.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class UpdateDescriptionFailureListener implements OnFailureListener {
    public final String newDescription;

    public final String oldDescription;

    @Override
    public final void onFailure(Exception exception) {
        String oldDescription = this.oldDescription;
        String newDescription = this.newDescription;
        Intrinsics.checkNotNullParameter(oldDescription, "$oldDescription");
        Intrinsics.checkNotNullParameter(newDescription, "$newDescription");
        Intrinsics.checkNotNullParameter(exception, "e");
        // Differs from GetAssetsDescriptionFailureListener only in its message, which names the
        // batch update stage rather than the query.
        Log.w("APPLOG", "Error batch updating assets and their descriptions. updateDescriptionOfAssets(" + oldDescription + "," + newDescription + ")", exception);
    }

    public UpdateDescriptionFailureListener(String oldDescription, String newDescription) {
        this.oldDescription = oldDescription;
        this.newDescription = newDescription;
    }
}
