/*
 * Shared failure callbacks that only log a warning with the exception. Each static instance fixes
 * a kind, and onFailure picks the message from it, so callers reuse one object per operation
 * instead of building a new listener.
 */
package app.assets;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorLoggingListener implements OnFailureListener {
    /**
     * Instance names pair with kinds: 0 desk location batch add, 1 building add, 2 historical
     * asset query, 3 stock details, 4 and 5 user list, 6 building modification.
     */
    public static final ErrorLoggingListener ADD_BUILDING = new ErrorLoggingListener(1);
    public static final ErrorLoggingListener ADD_BUILDING_MODIFICATION = new ErrorLoggingListener(6);
    public static final ErrorLoggingListener BATCH_ADD_DESK_LOCATIONS = new ErrorLoggingListener(0);
    public static final ErrorLoggingListener GET_ALL_USERS = new ErrorLoggingListener(4);
    public static final ErrorLoggingListener GET_ALL_USERS_SECOND = new ErrorLoggingListener(5);
    public static final ErrorLoggingListener GET_ASSETS_HISTORICAL = new ErrorLoggingListener(2);
    public static final ErrorLoggingListener GET_STOCK_DETAILS = new ErrorLoggingListener(3);

    /**
     * Values 0 to 5 have their own cases; 6 and any other value fall to the building modification
     * message.
     */
    public final int kind;

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error batch adding deskLocations", exception);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error adding building", exception);
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error getting assets to set as historical (Change_SENT = YES)", exception);
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error getting Stock Details in Firestore", exception);
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error getting all users in Firestore", exception);
                return;
            }
            // Same text as kind 4, so the log alone cannot tell GET_ALL_USERS from
            // GET_ALL_USERS_SECOND.
            case 5: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error getting all users in Firestore", exception);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(exception, "e");
                Log.w("APPLOG", "Error adding building Modification", exception);
                return;
            }
        }
    }

    /**
     * Public, so a new instance with an unlisted kind logs as a building modification failure.
     */
    public ErrorLoggingListener(int kind) {
        this.kind = kind;
    }
}
