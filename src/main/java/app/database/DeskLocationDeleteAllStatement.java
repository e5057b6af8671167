/*
 * A Room SharedSQLiteStatement that empties the desk location table; Room compiles the SQL from
 * createQuery and reuses the compiled statement across runs.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeskLocationDeleteAllStatement extends SharedSQLiteStatement {
    public DeskLocationDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // There is no WHERE clause, so every row of room_DeskLocation is removed.
        return "DELETE FROM room_DeskLocation";
    }
}
