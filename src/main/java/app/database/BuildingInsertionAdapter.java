/*
 * Maps a Building onto an insert into room_Building: createQuery supplies the six-column SQL and
 * bind copies the record's six fields into its placeholders. The DAO's insertBuilding runs it
 * inside a transaction.
 */
package app.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BuildingInsertionAdapter extends EntityInsertionAdapter<Building> {
    public BuildingInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a uniqueness constraint
        // makes SQLite delete the old row and insert this one instead of failing.
        return "INSERT OR REPLACE INTO `room_Building` (`id`,`building`,`address`,`zip_code`,`city`,`country`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Building record) {
        // Positions 1 to 6 follow the column list in createQuery(): id, building, address, zip_code, city,
        // country. Null fields are bound as SQL NULL.
        if (record.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, record.id);
        }
        if (record.buildingName == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, record.buildingName);
        }
        if (record.address == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, record.address);
        }
        if (record.zipCode == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, record.zipCode);
        }
        if (record.city == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, record.city);
        }
        if (record.country == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, record.country);
        }
    }
}
