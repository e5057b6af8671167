/*
 * Removes a single room_Description row, chosen only by its id column.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DescriptionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public DescriptionDeleteAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `room_Description` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final DescriptionRecord entity = (DescriptionRecord) o;
        // A null recordId binds NULL, and id = NULL matches no row, so such a delete removes
        // nothing.
        if (entity.recordId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.recordId);
        }
    }
}
