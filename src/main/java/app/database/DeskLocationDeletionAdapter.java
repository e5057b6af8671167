/*
 * Deletes one desk location row chosen by id alone. The DAO's delete calls handle, which binds the
 * entity here and runs the statement inside the DAO's transaction.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeskLocationDeletionAdapter extends EntityDeletionOrUpdateAdapter<DeskLocation> {
    public DeskLocationDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `room_DeskLocation` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, DeskLocation value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
