// Stand-in for Guava's BaseEncoding.base64(), as gRPC's header decoding uses it, (gRPC) under the name that the library copy app.bytes.PairSplitter uses; gRPC is not
// served here.
package app.encoding;

import java.util.Base64;

public final class ValueEncoding {
    public static final ValueEncoding DEFAULT = new ValueEncoding();

    public byte[] decode(String value) {
        return Base64.getDecoder().decode(value);
    }
}
