// Stand-in for a datatransport lambda (Cursor::moveToNext as a SQLiteEventStore function) that R8 placed in the
// camera-core package under this name; used by app.database2.DatabaseFunction.
package androidx.camera.core;

import android.database.Cursor;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

public final class a0_2 {
    public static final SQLiteEventStore.Function g = cursor -> ((Cursor) cursor).moveToNext();

    private a0_2() {
    }
}
