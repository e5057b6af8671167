// Stand-in for the OkHttp transport's framed Header (gRPC) under the name that the library copy app.bytes.PairSplitter uses; gRPC is not
// served here.
package app.headers;

import okio.ByteString;

public final class Header {
    public final ByteString name;
    public final ByteString value;

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }
}
