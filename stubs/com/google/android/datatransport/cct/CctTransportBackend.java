// Stand-in for com.google.android.datatransport.cct.CctTransportBackend (Google datatransport), which is not served
// here, with just the members that the library copies in app.database2 use.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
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
