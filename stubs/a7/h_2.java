// Stand-in under the name R8 gave com.google.android.datatransport.TransportScheduleCallback (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package a7;

public interface h_2 {
    void b(Exception error);
}
