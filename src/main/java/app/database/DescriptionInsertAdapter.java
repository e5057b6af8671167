/*
 * Writes each field of a DescriptionRecord as one row of room_Description, mapping recordId onto
 * the id column and binding NULL for any null field.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DescriptionInsertAdapter extends EntityInsertionAdapter {
    public DescriptionInsertAdapter(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary key column is deleted before
        // the new one is inserted, rather than the insert failing.
        return "INSERT OR REPLACE INTO `room_Description` (`id`,`description`,`modelTypeText`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object o) {
        final DescriptionRecord entity = (DescriptionRecord) o;
        // Positions 1 to 3 follow the column list: recordId goes to id, then description and
        // modelTypeText.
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
    }
}
