/*
 * Supplies the parameterless SQL that empties room_Building for the shared statement
 * deleteAllBuildings acquires, runs and releases.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class BuildingDeleteAllStatement extends SharedSQLiteStatement {
    public BuildingDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM room_Building";
    }
}
