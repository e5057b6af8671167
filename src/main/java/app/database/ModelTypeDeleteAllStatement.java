/*
 * Supplies the parameterless SQL that empties room_ModelType for the shared statement
 * deleteAllModelTypes acquires, runs and releases.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ModelTypeDeleteAllStatement extends SharedSQLiteStatement {
    public ModelTypeDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM room_ModelType";
    }
}
