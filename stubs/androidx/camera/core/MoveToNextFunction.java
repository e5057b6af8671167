// Stand-in for a datatransport lambda (Cursor::moveToNext as a SQLiteEventStore function), in the camera-core
// package where app.database2.DatabaseFunction looks for it.
package androidx.camera.core;

import android.database.Cursor;

import app.database2.TransportEventStore;

public final class MoveToNextFunction {
    public static final TransportEventStore.Function INSTANCE = cursor -> ((Cursor) cursor).moveToNext();

    private MoveToNextFunction() {
    }
}
