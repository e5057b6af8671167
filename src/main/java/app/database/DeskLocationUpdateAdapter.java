/*
 * Builds the update that rewrites every column of one desk location row, found by its current id.
 * DeskLocationDaoImpl.update calls handle, which binds an entity here and runs the statement.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeskLocationUpdateAdapter extends EntityDeletionOrUpdateAdapter<DeskLocation> {
    public DeskLocationUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint clash throw, and the DAO's transaction then rolls the change
        // back.
        return "UPDATE OR ABORT `room_DeskLocation` SET `id` = ?,`desk` = ?,`building` = ?,`floor` = ?,`deskLocation` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, DeskLocation value) {
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
        if (value.getDesk() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getDesk());
        }
        if (value.getBuilding() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getBuilding());
        }
        if (value.getFloor() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFloor());
        }
        if (value.getDeskLocation() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getDeskLocation());
        }
        // The id is bound a second time for the WHERE clause, so position 1 sets id to the same
        // value it matches on, and this statement never changes a row's key.
        if (value.getId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getId());
        }
    }
}
