package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class ModelTypeUpdateAdapter extends l_2<ModelType> {
    public ModelTypeUpdateAdapter(x_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // Both the SET id and the WHERE id receive record.id, so the key itself never changes. OR
        // ABORT stops the statement on a constraint violation.
        return "UPDATE OR ABORT `room_ModelType` SET `id` = ?,`modelTypeText` = ? WHERE `id` = ?";
    }

    @Override
    public void e(e_2 stmt, ModelType record) {
        if (record.id == null) {
            stmt.k0(1);
        } else {
            stmt.p(1, record.id);
        }
        if (record.modelTypeText == null) {
            stmt.k0(2);
        } else {
            stmt.p(2, record.modelTypeText);
        }
        // Position 3 is the WHERE id and must carry the same value as position 1.
        if (record.id == null) {
            stmt.k0(3);
        } else {
            stmt.p(3, record.id);
        }
    }
}
