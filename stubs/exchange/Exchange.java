// Stand-in for OkHttp 3's okhttp3.internal.connection.Exchange under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package exchange;

public class Exchange {
}
