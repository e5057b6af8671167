/*
 * Packs one database action and its inputs so it can run once a database object is passed to
 * apply: kind chooses raw SQL with arguments, binding a compiled statement and handing it to
 * another Function, or testing whether any event row exists for a transport context.
 */
package app.database2;

import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.runtime.TransportContext;

public final class DatabaseFunction implements Function, TransportEventStore.Function {
    public final Object first;
    public final Object second;
    public final int kind;

    public DatabaseFunction(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ((SupportDatabase) obj).execSQL((String) this.first, (Object[]) this.second);
                return null;
            case 1:
                SupportStatement statement = ((SupportDatabase) obj).compileStatement(((DelegatingOpenHelper.StatementArgs) this.first).sql);
                // List index i binds parameter i + 1 because SQL parameters count from 1. For
                // example, a list of 7L, null and the string x binds long 7, NULL and text x to
                // parameters 1, 2 and 3. A value of any other type, such as an Integer, gets no
                // bind call.
                for (int i = 0; i < ((DelegatingOpenHelper.StatementArgs) this.first).args.size(); ++i) {
                    Object o = ((DelegatingOpenHelper.StatementArgs) this.first).args.get(i);
                    if (o == null) {
                        statement.bindNull(i + 1);
                    } else if (o instanceof Long) {
                        statement.bindLong(i + 1, ((Long) o));
                    } else if (o instanceof Double) {
                        statement.bindDouble(i + 1, ((Double) o));
                    } else if (o instanceof String) {
                        statement.bindString(i + 1, (String) o);
                    } else if (o instanceof byte[]) {
                        statement.bindBlob(i + 1, (byte[]) o);
                    }
                }
                // second must be a Function; it gets the bound statement, and its result is
                // returned.
                return ((Function) this.second).apply(statement);
            default:
                // Default kind: first must be the TransportEventStore, second the
                // TransportContext, and the argument the SQLiteDatabase used for the id lookup.
                TransportEventStore store = (TransportEventStore) this.first;
                Encoding encoding = TransportEventStore.PROTOBUF_ENCODING;
                Long contextId = store.getTransportContextId((SQLiteDatabase) obj, (TransportContext) this.second);
                // A null id from getTransportContextId gives FALSE without querying; otherwise
                // LIMIT 1 stops at the first matching event, because only existence is checked.
                return contextId == null ? Boolean.FALSE : (Boolean) TransportEventStore.tryWithCursor(store.getDb().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), androidx.camera.core.MoveToNextFunction.INSTANCE);
        }
    }
}
