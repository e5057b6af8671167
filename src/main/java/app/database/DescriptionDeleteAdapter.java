package app.database;

import app.database2.l_2;
import app.database2.x_2;
import k4.e_2;

public final class DescriptionDeleteAdapter extends l_2 {
    public DescriptionDeleteAdapter(final x_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // Only recordId is bound. A record with a null recordId deletes nothing, since id = NULL
        // is never true.
        return "DELETE FROM `room_Description` WHERE `id` = ?";
    }

    @Override
    public final void e(final e_2 statement, final Object o) {
        final DescriptionRecord entity = (DescriptionRecord) o;
        if (entity.recordId == null) {
            statement.k0(1);
        } else {
            statement.p(1, entity.recordId);
        }
    }
}
