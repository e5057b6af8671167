// Stand-in for com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore (Google
// datatransport), which is not served here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.runtime.scheduling.persistence;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public class SQLiteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    /** None is stored here. */
    public Long getTransportContextId(SQLiteDatabase db, TransportContext context) {
        return null;
    }

    public SQLiteDatabase getDb() {
        return null;
    }

    /** Applies the function and closes the cursor. */
    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function {
        Object apply(Object input);
    }
}
