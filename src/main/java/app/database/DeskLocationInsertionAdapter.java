/*
 * Builds the replace-style insert for desk locations and binds the five string fields in the
 * column order given by createQuery. DeskLocationDaoImpl.insert runs it through insertAndReturnId
 * inside a transaction.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeskLocationInsertionAdapter extends EntityInsertionAdapter<DeskLocation> {
    public DeskLocationInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE removes any existing row whose unique key, such as id, clashes with the new
        // one, and then inserts. Re-inserting id 'A' with a new floor therefore leaves one row for
        // 'A' with the new floor.
        return "INSERT OR REPLACE INTO `room_DeskLocation` (`id`,`desk`,`building`,`floor`,`deskLocation`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, DeskLocation value) {
        // Positions 1 to 5 must follow the column list in createQuery, and a null field is stored
        // as SQL NULL.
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
    }
}
