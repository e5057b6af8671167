package app.net.tls;

import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import http.CipherSuite;
import http.ConnectionSpec;
import util.TlsUtil;

/** Selects a configuration for a secure connection. */
public final class ConnectionSpecSelector {
    /**
     * The configurations to attempt, in order.
     */
    public final List<ConnectionSpec> connectionSpecs;

    /**
     * The index of the next configuration to attempt in {@link
     * #connectionSpecs}.
     */
    public int nextModeIndex = 0;

    /** Whether this is a fallback attempt; TLS_FALLBACK_SCSV is then enabled when supported. */
    public boolean isFallback;

    /**
     * Whether a configuration after the selected one is also compatible
     * with the socket.
     */
    public boolean tlsFallback;

    /**
     * The list is kept as passed. Its order is the order in which configurations are attempted.
     */
    public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
        this.connectionSpecs = connectionSpecs;
    }

    /**
     * Returns the next configuration to attempt. This selection strategy
     * inspects the SSL socket to identify which configuration to attempt,
     * and enables the matching protocols and cipher suites on the socket.
     */
    public ConnectionSpec selectConnectionSpec(SSLSocket socket) throws UnknownServiceException {
        // The scan starts at nextModeIndex, so each call resumes after the last selected
        // configuration. With [A, B, C] and A already chosen, the next call considers only B and
        // C.
        ConnectionSpec connectionSpec = null;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            ConnectionSpec candidate = connectionSpecs.get(i);
            if (candidate.isCompatible(socket)) {
                nextModeIndex = i + 1;
                connectionSpec = candidate;
                break;
            }
        }

        // No compatible configuration remains. The message lists the fallback flag, every
        // configuration and the socket's enabled protocols.
        if (connectionSpec == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback="
                    + isFallback + ", modes=" + connectionSpecs
                    + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
        }

        // Checks whether any later configuration is also compatible, meaning another attempt could
        // follow if this one fails.
        boolean fallbackPossible = false;
        for (int i = nextModeIndex, size = connectionSpecs.size(); i < size; i++) {
            if (connectionSpecs.get(i).isCompatible(socket)) {
                fallbackPossible = true;
                break;
            }
        }
        this.tlsFallback = fallbackPossible;

        // A null cipherSuites or tlsVersions on the spec means no restriction. The socket's
        // enabled list is then kept as is.
        String[] cipherSuitesIntersection = connectionSpec.cipherSuites != null
                ? TlsUtil.intersect(CipherSuite.ORDER_BY_NAME,
                socket.getEnabledCipherSuites(), connectionSpec.cipherSuites)
                : socket.getEnabledCipherSuites();
        String[] protocolsIntersection = connectionSpec.tlsVersions != null
                ? TlsUtil.intersect(TlsUtil.PROTOCOL_ORDER, socket.getEnabledProtocols(), connectionSpec.tlsVersions)
                : socket.getEnabledProtocols();

        // The fallback suite is looked up among the supported suites, so it can be added even when
        // it is not currently enabled.
        String[] allSupportedCipherSuites = socket.getSupportedCipherSuites();
        int indexOfFallbackScsv = -1;
        for (int i = 0; i < allSupportedCipherSuites.length; i++) {
            if (CipherSuite.ORDER_BY_NAME.compare(allSupportedCipherSuites[i], "TLS_FALLBACK_SCSV") == 0) {
                indexOfFallbackScsv = i;
                break;
            }
        }
        // The suite is added only on fallback attempts, and only when the socket supports it.
        if (isFallback && indexOfFallbackScsv != -1) {
            // The suite is appended last. With three intersected suites the array grows to four,
            // with the fallback suite at index 3.
            String[] withFallbackScsv = new String[cipherSuitesIntersection.length + 1];
            System.arraycopy(cipherSuitesIntersection, 0, withFallbackScsv, 0, cipherSuitesIntersection.length);
            withFallbackScsv[withFallbackScsv.length - 1] = allSupportedCipherSuites[indexOfFallbackScsv];
            cipherSuitesIntersection = withFallbackScsv;
        }

        // The narrowed configuration is only applied to the socket; the selected one is returned.
        ConnectionSpec.Builder builder = new ConnectionSpec.Builder(connectionSpec);
        builder.cipherSuites(cipherSuitesIntersection);
        builder.tlsVersions(protocolsIntersection);
        ConnectionSpec appliedSpec = new ConnectionSpec(builder);

        // A null field in the narrowed spec leaves the socket's current setting unchanged.
        if (appliedSpec.tlsVersions != null) {
            socket.setEnabledProtocols(appliedSpec.tlsVersions);
        }
        if (appliedSpec.cipherSuites != null) {
            socket.setEnabledCipherSuites(appliedSpec.cipherSuites);
        }

        // Returns the selected configuration, not the narrowed one, so callers see the spec as it
        // was configured.
        return connectionSpec;
    }
}
