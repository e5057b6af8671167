// Stand-in for gRPC's io.grpc.internal.TransportFrameUtil: the members that the library copy app.bytes.PairSplitter uses,
// which the served grpc-core keeps private.
package app.bytes;

import java.nio.charset.StandardCharsets;

public final class BinaryHeaders {
    /** The suffix of binary header names. */
    public static final byte[] binaryHeaderSuffixBytes = "-bin".getBytes(StandardCharsets.US_ASCII);

    private BinaryHeaders() {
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
