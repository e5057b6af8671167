/*
 * Holds two helpers. One is a binary search that maps a byte position to the index of the
 * SegmentedBytes segment holding it. The other runs a two-argument block as a coroutine step and
 * completes a ScopedCoroutine with its outcome.
 */
package app.tracing;

import kotlin.jvm.internal.Intrinsics;

import bytes.SegmentedBytes;

import completion.CompletionStates;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import jobs.FailureResult;

import scopes.ScopedCoroutine;

import kotlin.jvm.internal.TypeIntrinsics;

public final class CoroutineUtilsKt {
    /**
     * Searches offsets for position + 1 among the first segments.length entries and returns the
     * matching index or, if there is none, the insertion point. With offsets {4, 10}, position 3
     * gives key 4, an exact match at 0. Position 5 gives key 6: low ends at 1, so index is -2 and
     * ~(-2) is 1.
     */
    public static final int findSegmentIndex(SegmentedBytes segmentedBytes, int position) {
        int index;
        Intrinsics.checkNotNullParameter(segmentedBytes, "$this$segment");
        int[] offsets = segmentedBytes.offsets;
        int key = position + 1;
        int high = segmentedBytes.segments.length - 1;
        Intrinsics.checkNotNullParameter(offsets, "$this$binarySearch");
        int low = 0;
        while (true) {
            if (low > high) {
                index = -low - 1;
                break;
            }
            // The unsigned shift keeps the midpoint correct even when low + high overflows int.
            int mid = (low + high) >>> 1;
            int value = offsets[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value <= key) {
                index = mid;
                break;
            } else {
                high = mid - 1;
            }
        }
        return index < 0 ? ~index : index;
    }

    /**
     * An exception from block becomes a FailureResult and goes through completeWith like a normal
     * result. If block suspends, or the completion state is PENDING, COROUTINE_SUSPENDED is
     * returned. A FailureResult state rethrows its cause, and any other state is unboxed and
     * returned.
     */
    public static final Object runSafely(ScopedCoroutine coroutine, Object value, Function2 block) {
        Object result;
        try {
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(value, coroutine);
            } catch (Throwable error) {
                result = new FailureResult(error);
            }
            Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != coroutineSingletons) {
                Object state = coroutine.completeWith(result);
                if (state != CompletionStates.PENDING) {
                    if (state instanceof FailureResult) {
                        Throwable cause = ((FailureResult) state).cause;
                        throw cause;
                    }
                    coroutineSingletons = CompletionStates.unbox(state);
                } else {
                    return coroutineSingletons;
                }
            }
            return coroutineSingletons;
        } catch (Throwable thrown) {
            // The outer catch also covers throws from completeWith. rethrow lets checked
            // throwables escape without declaring them.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
