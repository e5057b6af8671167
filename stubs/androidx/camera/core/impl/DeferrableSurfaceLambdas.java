// Stand-in for the static lambda accessors of androidx.camera.core.impl.DeferrableSurface that the merged lambda
// classes call; the served camera-core keeps those lambdas private. Called by the merged lambda classes in
// app.tasks.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class DeferrableSurfaceLambdas {
    private DeferrableSurfaceLambdas() {
    }

    /** The termination listener, which only logs in debug builds of CameraX. */
    public static void a(DeferrableSurface surface, String stackTrace) {
    }

    /** The resolver of the termination future. */
    public static Object b(DeferrableSurface surface, CallbackToFutureAdapter.Completer completer) {
        // Drops the completer, whereas CameraX keeps it to complete the termination future later.
        return "DeferrableSurface-termination(" + surface + ")";
    }
}
