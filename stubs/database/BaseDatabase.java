// Stand-in for androidx.room.RoomDatabase (room-ktx's dispatcher lookups) under the name that the library copies in app.ui.util.ModifierUtilsKt use; the served
// library keeps it internal or names it otherwise. Only the members those copies use.
package database;

import java.util.Map;
import java.util.concurrent.Executor;

import app.database2.SerialExecutor;

/**
 * All three fields start null, and nothing here assigns them.
 */
public class BaseDatabase {
    public Map<String, Object> backingFieldMap;
    public Executor queryExecutor;
    public SerialExecutor transactionExecutor;
}
