// Stand-in for OkHttp 3's okhttp3.internal.connection.Transmitter under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package app.net.tls;

import java.io.IOException;

import exchange.Exchange;
import http.HttpClient;
import http.Interceptor;

public class Transmitter {
    public final Object lock = new Object();
    public Exchange exchange;

    public Connection findHealthyConnection(int connectTimeout, int readTimeout, int writeTimeout, boolean retryOnConnectionFailure, boolean doExtensiveHealthChecks) throws IOException {
        return new Connection();
    }

    public Object connection() {
        return null;
    }

    /** RealConnection. */
    public static class Connection {
        public Exchange newExchange(HttpClient client, Interceptor.Chain chain, Transmitter transmitter) {
            return new Exchange();
        }
    }
}
