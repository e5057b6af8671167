/*
 * Turns a ModelType into an UPDATE OR ABORT of room_ModelType: createQuery supplies the SQL and
 * bind fills three placeholders, the two SET values and then the WHERE id. The record's id goes
 * into both 1 and 3, so the row is matched and rewritten under the same id.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ModelTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter<ModelType> {
    public ModelTypeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `room_ModelType` SET `id` = ?,`modelTypeText` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ModelType record) {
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
        if (record.id == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, record.id);
        }
    }
}
