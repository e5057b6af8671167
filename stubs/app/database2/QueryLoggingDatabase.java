// Stand-in for Room's QueryInterceptorDatabase under the name the library copies in app.tasks use: just its callback.
package app.database2;

public class QueryLoggingDatabase {
    public DatabaseCore.QueryCallback queryCallback;
}
