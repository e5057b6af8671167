/*
 * Supplies a reusable statement that deletes every row of room_description, used through acquire
 * and release.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DescriptionDeleteAllQuery extends SharedSQLiteStatement {
    public DescriptionDeleteAllQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM room_description";
    }
}
