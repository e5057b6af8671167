/*
 * Serves as a second multi-interface adapter: one target and one kind feed six callback
 * interfaces, and each method casts the target and forwards the call. In onActivityResult, kind
 * picks which screen's result to apply: a picked data URI, a scanned desk value, a list reload, or
 * scanned notes. The other methods are single forwards, and only attachCompleter and then use kind
 * to choose between two receivers.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;
import androidx.camera.core.impl.DeferrableSurfaceLambdas;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.DeferrableSurface;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.pj.assetsinventoryscanner.Activities.AddEditDescriptionActivity;
import com.pj.assetsinventoryscanner.Activities.AddEditDeskLocation;
import com.pj.assetsinventoryscanner.Activities.ModelTypeActivity;
import com.pj.assetsinventoryscanner.Activities.VerifyAssetActivity;

import app.database2.DatabaseCore;
import androidx.arch.core.util.Function;
import app.listeners.AddEditDeskLocationViewModel;
import app.listeners.VerifyAssetViewModel;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class ResultCallbackAdapter implements CallbackToFutureAdapter.Resolver, Function, AnalyticsEventLogger, Continuation, Deferred.DeferredHandler, ActivityResultCallback<ActivityResult> {
    // Selects which call each callback makes.
    public final int kind;
    /**
     * Receiver for every callback, cast per method, so it must match the type the chosen kind
     * expects.
     */
    public final Object target;

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Fallback text when the ScanValue extra is absent, so the view model state is set to an
        // empty string rather than null.
        String str = "";
        switch (this.kind) {
            case 7: {
                AddEditDescriptionActivity addEditDescriptionActivity = (AddEditDescriptionActivity) this.target;
                ActivityResult descriptionResult = result;
                Intrinsics.checkNotNullParameter(addEditDescriptionActivity, "this$0");
                Intrinsics.checkNotNullParameter(descriptionResult, "result");
                // Any code other than Activity.RESULT_OK leaves the view model unchanged.
                if (descriptionResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = descriptionResult.getData();
                if (intent != null) {
                    // String.valueOf turns a missing data string into the text "null", so the view
                    // model never receives a null here.
                    String dataUri = String.valueOf(intent.getDataString());
                    addEditDescriptionActivity.getViewModel().setDataUri(dataUri);
                    return;
                }
                return;
            }
            case 8: {
                AddEditDeskLocation addEditDeskLocation = (AddEditDeskLocation) this.target;
                ActivityResult deskResult = result;
                Intrinsics.checkNotNullParameter(addEditDeskLocation, "this$0");
                Intrinsics.checkNotNullParameter(deskResult, "result");
                if (deskResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = deskResult.getData();
                if (intent != null) {
                    AddEditDeskLocationViewModel deskViewModel = addEditDeskLocation.getViewModel();
                    String stringExtra = intent.getStringExtra("ScanValue");
                    if (stringExtra != null) {
                        str = stringExtra;
                    }
                    // The scanned value, or an empty string, becomes the new descriptionState
                    // value.
                    deskViewModel.descriptionState.setValue(str);
                    return;
                }
                return;
            }
            case 9:
                ModelTypeActivity modelTypeActivity = (ModelTypeActivity) this.target;
                ActivityResult modelTypeResult = result;
                Intrinsics.checkNotNullParameter(modelTypeActivity, "this$0");
                Intrinsics.checkNotNullParameter(modelTypeResult, "result");
                // Reloads whatever the result code, so a cancelled child screen still refreshes
                // the list.
                modelTypeActivity.getViewModel().reload();
                return;
            default:
                // Any kind other than 7, 8 and 9 lands here, so the target must be a
                // VerifyAssetActivity.
                VerifyAssetActivity verifyAssetActivity = (VerifyAssetActivity) this.target;
                ActivityResult verifyResult = result;
                Intrinsics.checkNotNullParameter(verifyAssetActivity, "this$0");
                Intrinsics.checkNotNullParameter(verifyResult, "result");
                if (verifyResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = verifyResult.getData();
                if (intent != null) {
                    VerifyAssetViewModel verifyViewModel = verifyAssetActivity.getViewModel();
                    String stringExtra = intent.getStringExtra("ScanValue");
                    if (stringExtra != null) {
                        str = stringExtra;
                    }
                    // Only a RESULT_OK result with an intent reaches here; the scanned value, or
                    // an empty string, becomes the notes input.
                    verifyViewModel.notesInput.setValue(str);
                    return;
                }
                return;
        }
    }

    /**
     * The constructor only stores the pair; nothing is checked until a callback casts target.
     */
    public ResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completionHandle) {
        // Kind 0 goes to the camera control helper and any other kind to the deferrable-surface
        // helper.
        switch (this.kind) {
            case 0:
                return Camera2CameraControlLambdas.e((Camera2CameraControl) this.target, completionHandle);
            default:
                return DeferrableSurfaceLambdas.b((DeferrableSurface) this.target, completionHandle);
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 4:
                // Kind 4 goes to the session coordinator and any other kind to Query; the returned
                // value becomes the continuation's result.
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                return Query.b((Query) this.target, task);
        }
    }

    @Override
    public final void logEvent(String name, Bundle bundle) {
        // Ignores kind; every event name and bundle goes to the proxy held as target.
        AnalyticsDeferredProxy.b((AnalyticsDeferredProxy) this.target, name, bundle);
    }

    @Override
    public final void handle(Provider provider) {
        // Ignores kind; the provider goes to the App Check token provider held as target.
        FirebaseAppCheckTokenProvider.b((FirebaseAppCheckTokenProvider) this.target, provider);
    }

    @Override
    public final Object apply(Object obj) {
        // A non-database argument throws ClassCastException here, before any transaction starts.
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) obj;
        ((DatabaseCore) this.target).startTransaction();
        // The transaction is begun on the target, and the null result carries no value to the
        // caller.
        return null;
    }
}
