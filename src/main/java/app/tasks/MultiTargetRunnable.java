/*
 * Holds a target and an argument as a Runnable whose run method sends them to the receiver chosen
 * by kind. Both are cast only when the task runs, so a kind paired with the wrong object types
 * fails at that point rather than at construction. Kind 2 reports a strict-mode violation to the
 * policy's listener, and each other kind forwards the pair to a static helper.
 */
package app.tasks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.CameraRepositoryLambdas;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.strictmode.Violation;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.AsyncQueue;
import com.google.firebase.firestore.util.BackgroundQueue;

import app.strictmode.StrictModeChecks;

public final class MultiTargetRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTargetRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControlLambdas.c((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 1:
                CameraRepositoryLambdas.b((CameraRepository) this.target, (CameraInternal) this.argument);
                return;
            case 2:
                {
                    StrictModeChecks.ViolationPolicy policy = (StrictModeChecks.ViolationPolicy) this.target;
                    Violation violation = (Violation) this.argument;
                    Intrinsics.checkNotNullParameter(policy, "$policy");
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    // The violation goes to the listener on the thread that runs this task, not on
                    // the thread that found it.
                    policy.listener.onViolation(violation);
                    return;
                }
            case 3:
                // Target must be a FirestoreClient and argument a TaskCompletionSource.
                FirestoreClient.k((FirestoreClient) this.target, (TaskCompletionSource) this.argument);
                return;
            case 4:
                AsyncQueue.b((AsyncQueue) this.target, (AsyncQueue.TimerId) this.argument);
                return;
            default:
                // Every kind above 4 lands here with a BackgroundQueue target and a Runnable
                // argument.
                BackgroundQueue.a((BackgroundQueue) this.target, (Runnable) this.argument);
                return;
        }
    }
}
