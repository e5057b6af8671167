package app.database2;

import app.database2.x_2;

public abstract class EntityUpdateAdapter<T> extends SharedStatement {
    public abstract void bind(k4.e_2 statement, T entity);
    public EntityUpdateAdapter(x_2 database) {
        super(database);
    }
    /**
     * The statement is released even when bind or t() throws; otherwise the cached one would stay
     * claimed.
     */
    public final int handle(T entity) {
        k4.e_2 statement = acquire();
        int result;
        try {
            bind(statement, entity);
            result = statement.t();
        } finally {
            release(statement);
        }
        return result;
    }
}
