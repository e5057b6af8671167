/*
 * Failure callback for the query that finds assets to relabel from one description to another; it
 * logs the exception together with both descriptions.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class GetAssetsDescriptionFailureListener implements OnFailureListener {
    public final String newDescription;

    public final String oldDescription;

    @Override
    public final void onFailure(Exception exception) {
        String oldDescription = this.oldDescription;
        String newDescription = this.newDescription;
        Intrinsics.checkNotNullParameter(oldDescription, "$oldDescription");
        Intrinsics.checkNotNullParameter(newDescription, "$newDescription");
        Intrinsics.checkNotNullParameter(exception, "e");
        // Both strings are checked non-null first; the message embeds them in call form, e.g.
        // updateDescriptionOfAssets(Chair,Desk).
        Log.w("APPLOG", "Error getting Assets to update their desciptions. updateDescriptionOfAssets(" + oldDescription + "," + newDescription + ")", exception);
    }

    public GetAssetsDescriptionFailureListener(String oldDescription, String newDescription) {
        this.oldDescription = oldDescription;
        this.newDescription = newDescription;
    }
}
