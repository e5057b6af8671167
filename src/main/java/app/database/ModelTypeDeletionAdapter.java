/*
 * Deletes one room_ModelType row by id: createQuery gives SQL with a single placeholder, and bind
 * fills it from the record's id, binding SQL NULL for a null id, which matches no row.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModelTypeDeletionAdapter extends EntityDeletionOrUpdateAdapter<ModelType> {
    public ModelTypeDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `room_ModelType` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ModelType record) {
        if (record.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, record.id);
        }
    }
}
