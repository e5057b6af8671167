// Stand-in under the name R8 gave com.google.android.datatransport.cct.CctTransportBackend (Google datatransport), which is not served here, with just
// the members that the library copies in app.database2 use.
package b7;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class b_2 {
    /** The request encoder. */
    public DataEncoder a;
    /** The read timeout, in ms. */
    public int g;

    /** CctTransportBackend.HttpRequest: url, body, API key. */
    public static final class a_2 {
        public URL a;
        public Object b;
        public String c;
    }

    /** CctTransportBackend.HttpResponse: code, redirect, next request wait in ms. */
    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirectUrl, long nextRequestMillis) {
            this.a = code;
            this.b = redirectUrl;
            this.c = nextRequestMillis;
        }
    }
}
