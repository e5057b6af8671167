// Stand-in for the static lambda accessors of androidx.camera.camera2.interop.Camera2CameraControl that the merged
// lambda classes call. The served camera-camera2 keeps those lambdas private, so the merged lambda classes
// in app.tasks call these instead: setActive's goes through the public setActive, and the others, whose update is
// private, complete their completer.
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraControlLambdas {
    private Camera2CameraControlLambdas() {
    }

    /** The runnable that applies the options set with set/add/clearCaptureRequestOptions. */
    public static void a(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        // Completes the future at once with null and applies no options, unlike CameraX, which
        // completes it only after a capture result carries the updated options.
        completer.set(null);
    }

    public static void b(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }

    public static void c(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
    }

    /** The resolvers of those futures. */
    public static Object e(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "addCaptureRequestOptions";
    }

    public static Object f(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        completer.set(null);
        return "setCaptureRequestOptions";
    }

    /** setActive's runnable. */
    public static void g(Camera2CameraControl control, boolean active) {
        control.setActive(active);
    }
}
