// Stand-in for OkHttp 3's okhttp3.internal.connection.RouteException under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package app.net.tls;

import java.io.IOException;

public final class ConnectFailedException extends RuntimeException {
    public ConnectFailedException(IOException cause) {
        super(cause);
    }
}
