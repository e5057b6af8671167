/*
 * Wraps another SupportOpenHelper: name and write-ahead-logging calls pass straight to delegate,
 * which getDelegate also exposes, while close goes to database instead.
 */
package app.database2;

import java.util.ArrayList;
import java.util.Objects;

public final class DelegatingOpenHelper implements SupportOpenHelper, DelegateProvider {
    public SupportOpenHelper delegate;
    public NullDatabase database;

    public static final class NullDatabase implements SupportDatabase {
        @Override
        public void close() {
            throw null;
        }
    }
    /**
     * Holds SQL text and its positional arguments; DatabaseFunction kind 1 compiles sql and binds
     * args in list order.
     */
    public static final class StatementArgs implements SupportStatement {

        public String sql;
        public ArrayList<Object> args;

    }

    @Override
    public SupportDatabase getWritableDatabase() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public void close() {
        // database, not delegate, receives close, so database must be set before closing.
        database.close();
    }
    @Override
    public SupportOpenHelper getDelegate() {
        return delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }
}
