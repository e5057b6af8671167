package app.assets;

import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed delete for one id. Kind 0 is a building, 1 a DeskLocation, and any other kind a
 * ModelType.
 */
public final class DeleteFailureListener implements OnFailureListener {
    public final String id;

    public final int kind;

    @Override
    public final void onFailure(Exception exception) {
        // Every kind only logs, so no state is published and the screen is not told.
        switch (this.kind) {
            case 0: {
                String id = this.id;
                b_2.h(exception, "e");
                Log.w("APPLOG", b_2.n("Error deleting building ", id), exception);
                return;
            }
            case 1: {
                String id = this.id;
                b_2.h(id, "$deskLocationId");
                b_2.h(exception, "e");
                Log.w("APPLOG", b_2.n("Error deleting DeskLocation with ID ", id), exception);
                return;
            }
            default: {
                String id = this.id;
                b_2.h(id, "$modelTypeId");
                b_2.h(exception, "e");
                Log.w("APPLOG", b_2.n("Error deleting ModelType with ID ", id), exception);
                return;
            }
        }
    }

    public DeleteFailureListener(String id, int kind) {
        this.kind = kind;
        this.id = id;
    }
}
