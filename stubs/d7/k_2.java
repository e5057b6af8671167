// Stand-in under the name R8 gave com.google.android.datatransport.runtime.TransportContext (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package d7;

public abstract class k_2 {
}
