// Stand-in for datatransport's CctTransportBackend with its HttpRequest and HttpResponse (transport-backend-cct), with
// just the members that the library copy app.database2.AppCallbacks uses: the served transport-backend-cct keeps the
// class and the nested classes package-private, and their fields private or package-private.
package app.database2;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctBackend {
    public DataEncoder dataEncoder;
    /** In ms. */
    public int readTimeout;

    public static final class HttpRequest {
        public URL url;
        public Object requestBody;
        public String apiKey;
    }

    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
