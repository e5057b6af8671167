// Stand-in for androidx.sqlite.db.SupportSQLiteStatement under the name the library copies in app.database2 use.
// Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps a name of its own here,
// with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package app.database2;

public interface SupportStatement {
    default void bindNull(int index) {
    }

    default void bindLong(int index, long value) {
    }

    default void bindDouble(int index, double value) {
    }

    default void bindString(int index, String value) {
    }

    default void bindBlob(int index, byte[] value) {
    }

    default int executeUpdateDelete() {
        return 0;
    }

    /** A statement run whose use does not show which one it is. */
    default Object I0() {
        return null;
    }
}
