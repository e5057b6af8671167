// Stand-in for the static lambda accessor of androidx.camera.core.impl.CameraRepository that the merged lambda
// classes call; the served camera-core keeps it private. Called by app.tasks.MultiTargetRunnable.
package androidx.camera.core.impl;

public final class CameraRepositoryLambdas {
    private CameraRepositoryLambdas() {
    }

    /** Releases a camera that deinit closed. */
    public static void b(CameraRepository repository, CameraInternal camera) {
        camera.release();
    }
}
