/*
 * Wraps a target and one argument as a Runnable so a call can be posted to a handler or executor
 * and made later. In run, kind picks the receiving helper and the casts both values to that
 * helper's types, so a mismatch throws ClassCastException only when the task runs. Some branches
 * forward to a static helper, while others do their work in place: they schedule a main-thread
 * task, notify a query callback, deliver a bitmap, or finish a scheduled job.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.DeferrableSurfaceLambdas;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.LoadBundleTask;
import com.google.firebase.firestore.OnProgressListener;
import com.google.firebase.firestore.auth.User;
import com.google.firebase.firestore.core.FirestoreClient;

import app.database2.DatabaseCore;
import app.database2.QueryLoggingDatabase;
import app.imaging.BitmapLoader;
import app.startup.ContextRunnable;

import java.util.Collections;
import java.util.Objects;
import java.util.Random;

public final class JobRunnable implements Runnable {
    // Selects which call run() makes.
    public final int kind;
    public final Object target;
    public final Object argument;

    public JobRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2CameraControlLambdas.b((Camera2CameraControl) this.target, (CallbackToFutureAdapter.Completer) this.argument);
                return;
            case 1:
                DeferrableSurfaceLambdas.a((DeferrableSurface) this.target, (String) this.argument);
                return;
            case 2:
                {
                    ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) this.target;
                    Context context = (Context) this.argument;
                    Objects.requireNonNull(initializer);
                    // API 28 and up get an async handler (Handler.createAsync), older
                    // releases a plain Handler, and both use the main looper.
                    Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                            ? Handler.createAsync(Looper.getMainLooper())
                            : new Handler(Looper.getMainLooper());
                    // Posts the work with a randomized delay of five to six seconds.
                    int nextInt = new Random().nextInt(Math.max(1000, 1));
                    handler.postDelayed(new ContextRunnable(context, 1), nextInt + 5000);
                    return;
                }
            case 3:
                {
                    DatabaseCore.QueryCallback callback = ((QueryLoggingDatabase) this.target).queryCallback;
                    Collections.emptyList();
                    // The callback runs on whichever thread runs this task.
                    callback.onQuery();
                    return;
                }
            case 4:
                {
                    BitmapLoader loader = (BitmapLoader) this.target;
                    Bitmap bitmap = (Bitmap) this.argument;
                    Intrinsics.checkNotNullParameter(loader, "this$0");
                    Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
                    // The bitmap goes to the loader's callback on the thread that runs this task,
                    // typically the one it was posted to.
                    loader.callback.onBitmapReady(bitmap);
                    return;
                }
            case 5:
                {
                    JobService service = (JobInfoSchedulerService) this.target;
                    JobParameters parameters = (JobParameters) this.argument;
                    // Passing false tells JobScheduler the job is done and must not be
                    // rescheduled.
                    service.jobFinished(parameters, false);
                    return;
                }
            case 6:
                LoadBundleTask.a((LoadBundleTask) this.target, (OnProgressListener) this.argument);
                return;
            case 7:
                FirestoreClient.f((FirestoreClient) this.target, (User) this.argument);
                return;
            // Every kind above 7 lands here with an EventListener argument.
            default:
                FirestoreClient.m((FirestoreClient) this.target, (EventListener) this.argument);
                return;
        }
    }
}
