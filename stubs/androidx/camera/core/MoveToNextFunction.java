// Stand-in for a datatransport lambda (Cursor::moveToNext as a SQLiteEventStore function) that R8 placed in the
// camera-core package; used by app.database2.DatabaseFunction.
package androidx.camera.core;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class MoveToNextFunction {
    public static final SQLiteEventStore.Function INSTANCE = cursor -> ((Cursor) cursor).moveToNext();

    private MoveToNextFunction() {
    }
}
