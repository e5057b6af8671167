package app.database2;

public abstract class EntityUpdateAdapter<T> extends SharedStatement {
    public abstract void bind(SupportStatement statement, T entity);
    public EntityUpdateAdapter(DatabaseCore database) {
        super(database);
    }
    /**
     * The statement is released even when bind or executeUpdateDelete() throws; otherwise the cached
     * one would stay claimed.
     */
    public final int handle(T entity) {
        SupportStatement statement = acquire();
        int result;
        try {
            bind(statement, entity);
            result = statement.executeUpdateDelete();
        } finally {
            release(statement);
        }
        return result;
    }
}
