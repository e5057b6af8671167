// Stand-in for androidx.work.Logger (androidx.work, not served here) under the name that the library copies in app.work
// use.
package worklog;

import android.util.Log;

public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    /** "WM-" + name, cut to Android's 23-character tag limit. */
    public static String makeTag(String name) {
        String tag = "WM-" + name;
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
