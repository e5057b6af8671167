// Stand-in under the name R8 gave com.google.android.datatransport.Encoding (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package a7;

public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
