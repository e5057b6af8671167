// Stand-in for datatransport's SQLiteEventStore (transport-runtime), with just the members that the library copies in
// app.database2 and app.tasks use: the served SQLiteEventStore keeps them private or package-private, except
// recordLogEventDropped.
package app.database2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public class TransportEventStore {
    public static final Encoding PROTOBUF_ENCODING = Encoding.of("proto");

    /** None is stored here. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        return null;
    }

    public SQLiteDatabase getDb() {
        // Returns null, unlike datatransport, which opens the writable database and retries while
        // it is locked.
        return null;
    }

    /** Marks count events of a log source as dropped: no events are stored here. */
    public void recordLogEventDropped(int count, LogEventDropped.Reason reason, String logSource) {
    }

    /** Applies the function and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** An event's metadata entry. */
    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** A step over a cursor or a database. */
    public interface Function {
        Object apply(Object input);
    }
}
