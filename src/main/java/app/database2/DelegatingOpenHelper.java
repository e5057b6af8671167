package app.database2;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Name and write-ahead logging calls go straight to delegate, which must be set before either is
 * used.
 */
public final class DelegatingOpenHelper implements k4.b_2, DelegateProvider {
    public k4.b_2 delegate;
    public NullDatabase database;

    public static final class NullDatabase implements k4.a_2 {
        @Override
        public void close() {
            throw null;
        }
    }
    /**
     * Holds SQL text and its arguments in bind order; DatabaseFunction kind 1 binds them from
     * position 1 onward.
     */
    public static final class StatementArgs implements k4.e_2 {

        public String sql;
        public ArrayList<Object> args;

    }

    @Override
    public k4.a_2 X() {
        Objects.requireNonNull(database);
        throw null;
    }

    @Override
    public void close() {
        database.close();
    }
    @Override
    public k4.b_2 getDelegate() {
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
