package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class BuildingDeletionAdapter extends l_2<Building> {
    public BuildingDeletionAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Rows are matched on id only. A null id binds NULL, which matches nothing.
        return "DELETE FROM `room_Building` WHERE `id` = ?";
    }

    @Override
    public void e(e_2 stmt, Building record) {
        if (record.id == null) {
            stmt.k0(1);
        } else {
            stmt.p(1, record.id);
        }
    }
}
