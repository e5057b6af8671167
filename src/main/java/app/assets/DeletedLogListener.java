/*
 * Success callback for a delete that only logs the removed document's ID, with wording chosen by
 * type.
 */
package app.assets;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final  class DeletedLogListener implements OnSuccessListener {
    public final int type;
    public final String id;

    @Override
    public final void onSuccess(Object object) {

        // Type 0 names a DeskLocation; every other value, not just 1, names a ModelType.
        switch (this.type) {
            case 0: {
                String deskLocationId = this.id;
                Log.d("APPLOG", "DeskLocation with ID " + deskLocationId + " successfully deleted!");
                break;
            }
            default: {
                String modelTypeId = this.id;
                Log.d("APPLOG", "ModelType with ID " + modelTypeId + " successfully deleted!");
            }
        }

    }

    /**
     * The ID comes first in the argument list and the type second.
     */
    public DeletedLogListener(String id, int type) {
        this.type = type;
        this.id = id;
    }
}
