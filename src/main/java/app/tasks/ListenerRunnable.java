/*
 * Holds a target and an argument as a Runnable whose run method forwards them to the receiver
 * chosen by kind. The target and argument are cast at run time, so the pair given to the
 * constructor must match the types the chosen branch expects. Most branches forward to a static
 * helper; kind 1 instead calls the target database's query callback directly.
 */
package app.tasks;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.core.ActivityScope;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;
import com.google.firebase.firestore.util.ExponentialBackoff;

import app.database2.DatabaseCore;
import app.database2.QueryLoggingDatabase;

import java.util.ArrayList;

public final class ListenerRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControlLambdas.a((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 1:
                {
                    DatabaseCore.QueryCallback callback = ((QueryLoggingDatabase) this.target).queryCallback;
                    new ArrayList<>(0);
                    // The callback is called on the thread that runs this task.
                    callback.onQuery();
                    return;
                }
            case 2:
                // Target must be a FragmentActivity and argument a Runnable for this branch.
                ActivityScope.b((FragmentActivity) this.target, (Runnable) this.argument);
                return;
            case 3:
                FirestoreClient.i((FirestoreClient) this.target, (EventListener) this.argument);
                return;
            case 4:
                FirestoreClient.b((FirestoreClient) this.target, (QueryListener) this.argument);
                return;
            // Every kind above 4 lands here and needs an ExponentialBackoff target with a Runnable
            // argument.
            default:
                ExponentialBackoff.a((ExponentialBackoff) this.target, (Runnable) this.argument);
                return;
        }
    }
}
