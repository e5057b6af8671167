// Stand-in under the name R8 gave com.google.android.datatransport.cct.internal.LogResponse (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package c7;

public class h_2 {
    /** nextRequestWaitMillis. */
    public long a;
}
