/*
 * Packs a target object and a boolean into a Runnable, so a call that needs both can be queued and
 * run later. At run time kind picks which static helper receives the pair, and target must have
 * that helper's type or the cast throws ClassCastException.
 */
package app.tasks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;

import com.google.firebase.installations.FirebaseInstallations;

public final class BooleanRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final boolean flag;

    public BooleanRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControlLambdas.g((Camera2CameraControl) this.target, this.flag);
                return;
            // Every kind except 0 lands here.
            default:
                FirebaseInstallations.c((FirebaseInstallations) this.target, this.flag);
                return;
        }
    }
}
