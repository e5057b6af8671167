// Stand-in for OkHttp 3's okhttp3.CipherSuite under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package http;

import java.util.Comparator;

public final class CipherSuite {
    /** Orders cipher suite names, ignoring their TLS_ or SSL_ prefix. */
    public static final Comparator<String> ORDER_BY_NAME = (a, b) -> {
        for (int i = 4, limit = Math.min(a.length(), b.length()); i < limit; i++) {
            char charA = a.charAt(i);
            char charB = b.charAt(i);
            if (charA != charB) {
                return charA < charB ? -1 : 1;
            }
        }
        return Integer.compare(a.length(), b.length());
    };

    private CipherSuite() {
    }
}
