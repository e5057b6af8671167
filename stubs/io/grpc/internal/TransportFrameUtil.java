// Stand-in for gRPC's TransportFrameUtil (gRPC) under the name that the library copy app.bytes.PairSplitter uses; gRPC is not
// served here.
package app.transport;

import java.nio.charset.StandardCharsets;

public final class HeaderBytes {
    /** The suffix of binary header names. */
    public static final byte[] SUFFIX = "-bin".getBytes(StandardCharsets.US_ASCII);

    private HeaderBytes() {
    }

    public static boolean endsWith(byte[] subject, byte[] suffix) {
        int start = subject.length - suffix.length;
        if (start < 0) {
            return false;
        }
        for (int i = start; i < subject.length; i++) {
            if (subject[i] != suffix[i - start]) {
                return false;
            }
        }
        return true;
    }
}
