// Stand-in for OkHttp 3's okhttp3.internal.http.RealInterceptorChain under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package exchange;

import java.io.IOException;

import app.net.tls.Transmitter;
import http.Interceptor;
import http.Request;
import http.Response;

public class RealInterceptorChain implements Interceptor.Chain {
    public Request request;
    public Transmitter transmitter;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    /**
     * Returns an empty Response whatever the arguments; OkHttp runs the next interceptor.
     */
    public Response proceed(Request request, Transmitter transmitter, Exchange exchange, Object connection) throws IOException {
        return new Response();
    }
}
