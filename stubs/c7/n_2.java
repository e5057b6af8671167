// Stand-in under the name R8 gave the JSON reader of com.google.android.datatransport.cct.internal.LogResponse (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package c7;

import java.io.IOException;
import java.io.Reader;

public final class n_2 {
    /** fromJson(reader): reads nothing from the reply; no wait is asked for. */
    public static Object a(Reader reader) throws IOException {
        return new h_2();
    }
}
