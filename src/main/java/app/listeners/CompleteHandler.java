/*
 * Routes a Play services Task completion by kind: kind 0 hands the task and its MainActivity
 * target to MainActivity.onTaskComplete, and any other kind treats the target as a CameraX
 * ImageProxy and closes it once the task finishes.
 */
package app.listeners;

import androidx.camera.core.ImageProxy;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.pj.assetsinventoryscanner.Activities.MainActivity;
import com.pj.assetsinventoryscanner.CameraXTakePicture;

public final class CompleteHandler implements OnCompleteListener {
    /**
     * Selects the branch. The target must match that branch's type (MainActivity for 0, ImageProxy
     * otherwise), or the cast throws ClassCastException when the task completes.
     */
    public final int kind;
    public final Object target;
    public CompleteHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0:
                MainActivity.onTaskComplete((MainActivity) target, task);
                break;
            default:
                ImageProxy imageProxy = (ImageProxy) target;
                String[] permissions = CameraXTakePicture.PERMISSIONS;

                Intrinsics.checkNotNullParameter(imageProxy, "$imageProxy");
                Intrinsics.checkNotNullParameter(task, "it");
                // Closing runs on any completion, success or failure, so the image is released
                // either way.
                imageProxy.close();
                break;
        }
    }
}
