// Stand-in for a datatransport lambda (Cursor::moveToNext as a SQLiteEventStore function) that R8 placed in the
// camera-core package under this name; used by app.database2.DatabaseFunction.
package androidx.camera.core;

import android.database.Cursor;

public final class a0_2 {
    public static final k7.p.a_2 g = cursor -> ((Cursor) cursor).moveToNext();

    private a0_2() {
    }
}
