// Stand-in for OkHttp 3's okhttp3.ConnectionSpec under the name that the library copies in app.net.tls use; the served OkHttp 4
// names and shapes it otherwise. Only the members those copies use.
package http;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(Builder builder) {
        this.cipherSuites = builder.cipherSuites;
        this.tlsVersions = builder.tlsVersions;
    }

    /**
     * Always true here; OkHttp checks the socket's enabled TLS versions and cipher suites against
     * this spec.
     */
    public boolean isCompatible(SSLSocket socket) {
        return true;
    }

    public static final class Builder {
        String[] cipherSuites;
        String[] tlsVersions;

        public Builder(ConnectionSpec spec) {
            this.cipherSuites = spec.cipherSuites;
            this.tlsVersions = spec.tlsVersions;
        }

        public Builder cipherSuites(String... cipherSuites) {
            this.cipherSuites = cipherSuites.clone();
            return this;
        }

        public Builder tlsVersions(String... tlsVersions) {
            this.tlsVersions = tlsVersions.clone();
            return this;
        }
    }
}
