// Stand-in for the static lambda accessor that R8 gave androidx.camera.core.impl.CameraRepository in the build this
// code was taken from; the served camera-core keeps it private. Called by app.tasks.MultiTargetRunnable.
package androidx.camera.core.impl;

public final class CameraRepositoryLambdas {
    private CameraRepositoryLambdas() {
    }

    /** Releases a camera that deinit closed. */
    public static void b(CameraRepository repository, CameraInternal camera) {
        camera.release();
    }
}
