// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase under the name the library copies in app.database2 use.
// Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps a name of its own here,
// with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package app.database2;

public interface SupportDatabase {
    default void execSQL(String sql) {
    }

    default void execSQL(String sql, Object[] bindArgs) {
    }

    default SupportStatement compileStatement(String sql) {
        return null;
    }

    /** A no-arg getter whose use does not show which one it is. */
    default Object q0() {
        return null;
    }

    void close();
}
