// Stand-in for gRPC's io.grpc.okhttp.internal.framed.Header (gRPC is not served here), which the library copy
// app.bytes.PairSplitter uses.
package io.grpc.okhttp.internal.framed;

import okio.ByteString;

public final class Header {
    public final ByteString name;
    public final ByteString value;

    public Header(ByteString name, ByteString value) {
        this.name = name;
        this.value = value;
    }
}
