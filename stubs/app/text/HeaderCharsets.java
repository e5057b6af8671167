// Stand-in for gRPC's header charset (gRPC) under the name that the library copy app.bytes.PairSplitter uses; gRPC is not
// served here.
package app.text;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HeaderCharsets {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;

    private HeaderCharsets() {
    }
}
