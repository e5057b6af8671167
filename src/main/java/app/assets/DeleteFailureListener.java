/*
 * Failure callback that logs a warning with the exception when deleting a single document fails,
 * naming a building, DeskLocation or ModelType by the stored id according to kind.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class DeleteFailureListener implements OnFailureListener {
    public final String id;

    /**
     * 0 logs a building, 1 a DeskLocation, any other value a ModelType.
     */
    public final int kind;

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0: {
                String id = this.id;
                Intrinsics.checkNotNullParameter(exception, "e");
                // Kind 0 does not check id; stringPlus renders a null id as the text null, while
                // kinds 1 and 2 fail fast on a null id.
                Log.w("APPLOG", Intrinsics.stringPlus("Error deleting building ", id), exception);
                return;
            }
            case 1: {
                String id = this.id;
                Intrinsics.checkNotNullParameter(id, "$deskLocationId");
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", Intrinsics.stringPlus("Error deleting DeskLocation with ID ", id), exception);
                return;
            }
            default: {
                String id = this.id;
                Intrinsics.checkNotNullParameter(id, "$modelTypeId");
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", Intrinsics.stringPlus("Error deleting ModelType with ID ", id), exception);
                return;
            }
        }
    }

    public DeleteFailureListener(String id, int kind) {
        this.kind = kind;
        this.id = id;
    }
}
