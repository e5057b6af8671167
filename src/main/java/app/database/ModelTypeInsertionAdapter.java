/*
 * Maps a ModelType onto an INSERT OR REPLACE into room_ModelType: createQuery supplies the
 * two-column SQL and bind copies id and modelTypeText into its placeholders. When the row clashes
 * with an existing one on a uniqueness constraint, SQLite replaces the old row rather than
 * failing.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModelTypeInsertionAdapter extends EntityInsertionAdapter<ModelType> {
    public ModelTypeInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `room_ModelType` (`id`,`modelTypeText`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ModelType record) {
        // Positions 1 and 2 follow the column order in createQuery(). Null fields are bound as SQL NULL.
        if (record.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, record.id);
        }
        if (record.modelTypeText == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, record.modelTypeText);
        }
    }
}
