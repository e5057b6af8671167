package app.database;

import app.database2.b0_2;
import app.database2.x_2;

public final class DescriptionDeleteAllQuery extends b0_2 {
    public DescriptionDeleteAllQuery(final x_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // There is no WHERE clause, so every row in the table is removed.
        return "DELETE FROM room_description";
    }
}
