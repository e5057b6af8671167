/*
 * Turns a Building into an UPDATE of room_Building: createQuery supplies the SQL and bind fills
 * all seven placeholders from the record. The DAO's updateBuilding runs it inside a transaction.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class BuildingUpdateAdapter extends EntityDeletionOrUpdateAdapter<Building> {
    public BuildingUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Placeholders 1 to 6 are the SET values in column order and 7 is the WHERE id. With OR
        // ABORT, a constraint failure undoes this statement's change and throws.
        return "UPDATE OR ABORT `room_Building` SET `id` = ?,`building` = ?,`address` = ?,`zip_code` = ?,`city` = ?,`country` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Building record) {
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
        // Binds the same id as position 1, so the row is matched and rewritten under one id.
        if (record.id == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, record.id);
        }
    }
}
