// Stand-in for okio's SegmentedByteString under the name that the library copy app.tracing.CoroutineUtilsKt uses; the served
// library keeps it internal or names it otherwise.
package bytes;

public class SegmentedBytes {
    public final byte[][] segments;
    /** The directory: the cumulative segment sizes. */
    public final int[] offsets;

    public SegmentedBytes(byte[][] segments, int[] offsets) {
        this.segments = segments;
        this.offsets = offsets;
    }
}
