package app.database2;

import java.util.concurrent.atomic.AtomicBoolean;

import app.database2.x_2;

/**
 * Caches one statement per subclass and lends it to one caller at a time; a concurrent caller gets
 * a fresh, uncached statement instead of waiting.
 */
public abstract class SharedStatement {
    public final x_2 database;
    public volatile k4.e_2 statement;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public SharedStatement(x_2 database) {
        this.database = database;
    }
    public abstract String createQuery();
    public final k4.e_2 acquire() {
        database.a();
        k4.e_2 statement;
        // Only the caller that flips inUse from false to true may use the cached statement.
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
    public final k4.e_2 createStatement()
    {
        String query = createQuery();
        database.a();
        database.b();
        return database.d.X().u(query);
    }
    public final void release(k4.e_2 statement) {
        // Identity check: releasing a fresh statement leaves the flag alone, so the cached one
        // stays claimed by its current holder.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}
