package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class ModelTypeDeletionAdapter extends l_2<ModelType> {
    public ModelTypeDeletionAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Matches by id only. A record with a null id binds NULL, which matches no row, so nothing
        // is deleted.
        return "DELETE FROM `room_ModelType` WHERE `id` = ?";
    }

    @Override
    public void e(e_2 stmt, ModelType record) {
        if (record.id == null) {
            stmt.k0(1);
        } else {
            stmt.p(1, record.id);
        }
    }
}
