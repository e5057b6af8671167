/*
 * Overwrites all three columns of the room_Description row whose id equals the record's recordId.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DescriptionUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public DescriptionUpdateAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and throw, leaving the
        // enclosing transaction for the caller to end.
        return "UPDATE OR ABORT `room_Description` SET `id` = ?,`description` = ?,`modelTypeText` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final DescriptionRecord entity = (DescriptionRecord) o;
        if (entity.recordId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.recordId);
        }
        if (entity.description == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.description);
        }
        if (entity.modelTypeText == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.modelTypeText);
        }
        // recordId fills both the SET id and WHERE id slots, so the id itself never changes, and a
        // record whose id is absent or null updates nothing.
        if (entity.recordId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.recordId);
        }
    }
}
