// Stand-in under the name R8 gave com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package k7;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class p {
    /** The protobuf encoding. */
    public static final a7.b_2 p = new a7.b_2("proto");

    /** getTransportContextId(db, context): none is stored here. */
    public Long q(SQLiteDatabase db, d7.k_2 context) {
        return null;
    }

    /** getDb(). */
    public SQLiteDatabase o() {
        return null;
    }

    /** tryWithCursor(cursor, function): applies the function and closes the cursor. */
    public static Object D(Cursor cursor, a_2 function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** SQLiteEventStore.Function. */
    public interface a_2 {
        Object apply(Object input);
    }
}
