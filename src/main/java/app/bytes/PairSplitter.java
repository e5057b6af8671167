/*
 * Flattens a list of headers into one byte array of alternating names and values, then
 * Base64-decodes each value whose key passes the BinaryHeaders.endsWith suffix test. A first pass
 * puts header i's name in slot 2i and its value in slot 2i+1, and a second pass decodes values in
 * place. When a suffixed value holds a comma, the rest of the work moves to a growable list so one
 * header can become several pairs, and that list is returned instead of the array.
 */
package app.bytes;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import com.google.common.io.BaseEncoding;
import io.grpc.okhttp.internal.framed.Header;

public final class PairSplitter {

    static {
        Logger.getLogger(PairSplitter.class.getName());
    }

    /**
     * Flattens headers into alternating name and value slots and decodes each value whose name
     * ends with BinaryHeaders.binaryHeaderSuffixBytes. Other values stay raw.
     */
    public static byte[][] splitCommaValues(List<Header> list) {
        // An empty list gives size 0, so an empty array is returned unchanged.
        int size = list.size() * 2;
        byte[][] serialized = new byte[size][];
        int i = 0;
        for (Header header : list) {
            int valueIndex = i + 1;
            serialized[i] = header.name.toByteArray();
            // i advances by two per header, so names land on even slots and values on odd ones.
            i = valueIndex + 1;
            serialized[valueIndex] = header.value.toByteArray();
        }
        for (int pos = 0; pos < size; pos += 2) {
            byte[] key = serialized[pos];
            byte[] value = serialized[pos + 1];
            if (BinaryHeaders.endsWith(key, BinaryHeaders.binaryHeaderSuffixBytes)) {
                int length = value.length;
                for (int k = 0; k < length; k++) {
                    // A comma means several values share this key; each one becomes its own decoded pair.
                    if (value[k] == ',') {
                        // Slots before pos are copied as they stand; suffixed values among them
                        // were already decoded in place, so they are not decoded twice.
                        ArrayList result = new ArrayList(size + 10);
                        for (int copied = 0; copied < pos; copied++) {
                            result.add(serialized[copied]);
                        }
                        // Starts again at the pair holding the comma, whose value is still raw,
                        // and goes on through every later pair; pairs without the suffix pass
                        // through untouched.
                        while (pos < size) {
                            byte[] currentKey = serialized[pos];
                            byte[] currentValue = serialized[pos + 1];
                            if (!BinaryHeaders.endsWith(currentKey, BinaryHeaders.binaryHeaderSuffixBytes)) {
                                result.add(currentKey);
                                result.add(currentValue);
                            } else {
                                int currentLength = currentValue.length;
                                int start = 0;
                                // Letting end reach currentLength flushes the last piece, so
                                // "a,b," yields three pairs with the same key, the last from an
                                // empty piece.
                                for (int end = 0; end <= currentLength; end++) {
                                    if (end == currentLength || currentValue[end] == ',') {
                                        // Each piece is read as US-ASCII and Base64-decoded; text
                                        // that is not valid Base64 makes the decoder throw
                                        // IllegalArgumentException, which leaves this method.
                                        byte[] decoded = BaseEncoding.base64().decode(new String(currentValue, start, end - start, StandardCharsets.US_ASCII));
                                        result.add(currentKey);
                                        result.add(decoded);
                                        start = end + 1;
                                    }
                                }
                            }
                            pos += 2;
                        }
                        return (byte[][]) result.toArray(new byte[0][]);
                    }
                }
                // No comma was found, so the whole value is decoded and written back into its own
                // slot, and the array keeps its length.
                serialized[pos + 1] = BaseEncoding.base64().decode(new String(value, StandardCharsets.US_ASCII));
            }
        }
        return serialized;
    }
}
