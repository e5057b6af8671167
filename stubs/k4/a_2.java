// Stand-in under the name R8 gave androidx.sqlite.db.SupportSQLiteDatabase in the build that the library copies in app.database2 were
// taken from. Those copies implement it only in part (app.database2.DelegatingOpenHelper), so it keeps its own short
// name here, with just the members they use; the app's Room code uses the served androidx.sqlite classes.
package k4;

public interface a_2 {
    /** execSQL(sql). */
    default void m(String sql) {
    }

    /** execSQL(sql, bindArgs). */
    default void P(String sql, Object[] bindArgs) {
    }

    /** compileStatement(sql). */
    default e_2 u(String sql) {
        return null;
    }

    /** A no-arg getter that the build's minifier left unnamed. */
    default Object q0() {
        return null;
    }

    void close();
}
