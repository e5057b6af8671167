/*
 * Maps one history entity onto a sixteen-column insert statement. Room's adapter base prepares the
 * SQL from createQuery and calls bind for each entity before running it.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AssetModificationHistoryInsertionAdapter extends EntityInsertionAdapter<AssetModificationHistory> {
    public AssetModificationHistoryInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a new entity can carry id 0, and if id
        // is an integer primary key SQLite picks the key. OR ABORT makes any constraint clash
        // throw instead of overwriting, such as a nonzero id that already exists, and the DAO's
        // transaction then rolls back.
        return "INSERT OR ABORT INTO `room_AssetModificationHistory` (`id`,`action`,`date_modified`,`who_modified`,`old_building`,`old_floor`,`old_desk`,`old_asset_Number`,`old_serial_Number`,`old_description`,`new_building`,`new_floor`,`new_desk`,`new_asset_Number`,`new_serial_Number`,`new_description`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, AssetModificationHistory value) {

        // Placeholder positions must follow the column list in createQuery: 1 is id, 2 to 4 are
        // action, date and author, 5 to 10 hold the old values and 11 to 16 the new ones. Adding a
        // column means changing both places. The id goes through bindLong with no null check, and
        // it becomes NULL only through nullif.
        stmt.bindLong(1, value.getId());

        // Each text field is checked first, so an absent value is stored as SQL NULL rather than
        // passed to bindString as null.
        if (value.getAction() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAction());
        }
        if (value.getDateModified() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDateModified());
        }
        if (value.getWhoModified() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getWhoModified());
        }
        if (value.getOldBuilding() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getOldBuilding());
        }
        if (value.getOldFloor() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getOldFloor());
        }
        if (value.getOldDesk() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getOldDesk());
        }
        if (value.getOldAssetNumber() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getOldAssetNumber());
        }
        if (value.getOldSerialNumber() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.getOldSerialNumber());
        }
        if (value.getOldDescription() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.getOldDescription());
        }
        if (value.getNewBuilding() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.getNewBuilding());
        }
        if (value.getNewFloor() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindString(12, value.getNewFloor());
        }
        if (value.getNewDesk() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, value.getNewDesk());
        }
        if (value.getNewAssetNumber() == null) {
            stmt.bindNull(14);
        } else {
            stmt.bindString(14, value.getNewAssetNumber());
        }
        if (value.getNewSerialNumber() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.getNewSerialNumber());
        }
        if (value.getNewDescription() == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.getNewDescription());
        }
    }
}
