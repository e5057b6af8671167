/*
 * Lends one cached compiled statement for the subclass's query to a single caller at a time:
 * acquire flips inUse and compiles the statement on first use, a caller that finds it taken gets a
 * fresh one, and release frees only the cached one.
 */
package app.database2;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public final DatabaseCore database;
    public volatile SupportStatement statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public SharedStatement(DatabaseCore database) {
        this.database = database;
    }
    public abstract String createQuery();
    public final SupportStatement acquire() {
        database.assertNotMainThread();
        SupportStatement statement;
        if (inUse.compareAndSet(false, true)) {
            if (this.statement == null) {
                this.statement = createStatement();
            }
            statement = this.statement;
        } else {
            // In use, create a new one.
            statement = createStatement();
        }
        return statement;
    }
    public final SupportStatement createStatement()
    {
        String query = createQuery();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.openHelper.getWritableDatabase().compileStatement(query);
    }
    public final void release(SupportStatement statement) {
        // A statement other than the cached one, such as one made while the cache was taken,
        // leaves inUse as it is.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
