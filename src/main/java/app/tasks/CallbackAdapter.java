/*
 * Serves as a single adapter for nine callback interfaces: each instance holds a target and a
 * kind, and each interface method casts the target to the type its branch needs and forwards the
 * callback. Which method runs depends on the interface the instance was registered under. Methods
 * with a switch use kind to choose the receiver, and the others ignore it. onActivityResult
 * carries the screen logic: it finishes Google sign-in, reloads a model list, or copies a scanned
 * value into a view or view model.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraControlLambdas;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.database2.TransportEventStore;
import app.eventstore.StoreAction;
import app.eventstore.StoreTask;
import app.listeners.AssetScanViewModel;
import app.persistence.CursorQueries;
import app.ui.binding.MainMenuBinding;
import app.ui.binding.SplashBinding;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.appcheck.AppCheckTokenResult;
import com.google.firebase.appcheck.interop.AppCheckTokenListener;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.auth.FirebaseAppCheckTokenProvider;
import com.google.firebase.firestore.auth.FirebaseAuthCredentialsProvider;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.pj.assetsinventoryscanner.Activities.LoginActivity;
import com.pj.assetsinventoryscanner.Activities.ModelTypeActivity;
import com.pj.assetsinventoryscanner.Activities.ScanAssetActivity;
import com.pj.assetsinventoryscanner.Activities.VerifyAssetStep2Activity;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CallbackAdapter implements CallbackToFutureAdapter.Resolver, CursorQueries.Mapper, SynchronizationGuard.CriticalSection, TransportEventStore.Function, BreadcrumbSource, Deferred.DeferredHandler, Continuation, AppCheckTokenListener, ActivityResultCallback<ActivityResult> {
    // Selects which call each callback makes.
    public final int kind;
    /**
     * Receiver of every forwarded call; a target whose type does not match the branch chosen by
     * kind throws ClassCastException when the callback fires.
     */
    public final Object target;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Fallback text, so an intent without the ScanValue extra puts an empty string, not null,
        // into the text view or view model.
        String str = "";
        switch (this.kind) {
            case 14:
                LoginActivity loginActivity = (LoginActivity) this.target;
                ActivityResult loginResult = result;
                // Each check fails at once if the activity or the result is null, before any field
                // is read.
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(loginResult, "result");
                // Any code other than RESULT_OK falls through to the failure log and snackbar below.
                if (loginResult.getResultCode() == Activity.RESULT_OK) {
                    Log.d("APPLOG", "Result is OK, signed in");
                    Task<GoogleSignInAccount> signedInAccountFromIntent = GoogleSignIn.getSignedInAccountFromIntent(loginResult.getData());
                    Intrinsics.checkNotNullExpressionValue(signedInAccountFromIntent, "getSignedInAccountFromIntent(result.data)");
                    try {
                        // getResult(ApiException.class) rethrows a failed sign-in as ApiException,
                        // which the catch turns into a log line and a snackbar.
                        GoogleSignInAccount googleSignInAccount = signedInAccountFromIntent.getResult(ApiException.class);
                        Intrinsics.checkNotNull(googleSignInAccount);
                        Log.d("APPLOG", Intrinsics.stringPlus("firebaseAuthWithGoogle:", googleSignInAccount.getId()));
                        String idToken = googleSignInAccount.getIdToken();
                        // A null id token fails here instead of reaching firebaseAuthWithGoogle.
                        Intrinsics.checkNotNull(idToken);
                        loginActivity.firebaseAuthWithGoogle(idToken);
                        return;
                    } catch (ApiException e) {
                        Log.w("APPLOG", "Google sign in failed", e);
                        SplashBinding splashBinding = loginActivity.binding;
                        if (splashBinding == null) {
                            // throwUninitializedPropertyAccessException always throws, so the
                            // throw null after it is never reached and only ends the branch.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Snackbar.make(splashBinding.getRoot(), "Google sign in failed", Snackbar.LENGTH_LONG).show();
                        return;
                    }
                }
                // Reached for any result code other than RESULT_OK, a cancelled sign-in included.
                Log.w("APPLOG", "Google sign in failed");
                SplashBinding splashBinding = loginActivity.binding;
                if (splashBinding != null) {
                    Snackbar.make(splashBinding.getRoot(), "Google sign in failed", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 15:
                ModelTypeActivity modelTypeActivity = (ModelTypeActivity) this.target;
                ActivityResult modelTypeResult = result;
                Intrinsics.checkNotNullParameter(modelTypeActivity, "this$0");
                Intrinsics.checkNotNullParameter(modelTypeResult, "result");
                // Reloads whatever the result code, so a cancelled child screen still refreshes
                // the list.
                modelTypeActivity.getViewModel().reload();
                return;
            case 16: {
                ScanAssetActivity scanAssetActivity = (ScanAssetActivity) this.target;
                ActivityResult scanResult = result;
                Intrinsics.checkNotNullParameter(scanAssetActivity, "this$0");
                Intrinsics.checkNotNullParameter(scanResult, "result");
                // Only RESULT_OK with a non-null intent changes the screen; every other outcome
                // returns without touching the binding.
                if (scanResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = scanResult.getData();
                if (intent != null) {
                    MainMenuBinding mainMenuBinding = scanAssetActivity.binding;
                    if (mainMenuBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The binding is read only once an intent is present, so an unset binding
                    // fails only on that path.
                    TextView textView = mainMenuBinding.editorBinding.valueText;
                    String stringExtra = intent.getStringExtra("ScanValue");
                    if (stringExtra != null) {
                        str = stringExtra;
                    }
                    textView.setText(str);
                    return;
                }
                return;
            }
            default:
                // Any kind other than 14, 15 and 16 lands here, so the target must be a
                // VerifyAssetStep2Activity.
                VerifyAssetStep2Activity verifyAssetStep2Activity = (VerifyAssetStep2Activity) this.target;
                ActivityResult verifyResult = result;
                Intrinsics.checkNotNullParameter(verifyAssetStep2Activity, "this$0");
                Intrinsics.checkNotNullParameter(verifyResult, "result");
                if (verifyResult.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                Intent intent = verifyResult.getData();
                if (intent != null) {
                    viewmodel.VerifyAssetViewModel viewModel = verifyAssetStep2Activity.getViewModel();
                    String stringExtra = intent.getStringExtra("ScanValue");
                    if (stringExtra != null) {
                        str = stringExtra;
                    }
                    // The view model receives the scanned value, or an empty string when the extra
                    // is missing.
                    viewModel.setAssetNumber(str);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completionHandle) {
        // Ignores kind; CallbackToFutureAdapter uses the returned object only as a debug label for
        // the future it builds.
        return Camera2CameraControlLambdas.f((Camera2CameraControl) this.target, completionHandle);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Ignores kind and passes the handler straight to the proxy held as target.
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }

    @Override
    public final void handle(Provider provider) {
        // Kind 8 goes to the native-component proxy, and any other kind goes to the auth
        // credentials provider.
        switch (this.kind) {
            case 8:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            default:
                FirebaseAuthCredentialsProvider.b((FirebaseAuthCredentialsProvider) this.target, provider);
                return;
        }
    }

    @Override
    public final Object execute() {
        // Runs inside the guard's critical section, and whatever perform returns becomes the
        // section's result; kind 2 expects a StoreTask target and any other kind a StoreAction.
        switch (this.kind) {
            case 2:
                return ((StoreTask) this.target).perform();
            default:
                return ((StoreAction) this.target).perform();
        }
    }

    @Override
    public final void onAppCheckTokenChanged(final AppCheckTokenResult appCheckTokenResult) {
        // Ignores kind; each token change goes to the provider held as target.
        FirebaseAppCheckTokenProvider.c((FirebaseAppCheckTokenProvider) this.target, appCheckTokenResult);
    }

    @Override
    public final Object then(Task task) {
        // Kinds 9 and 10 pick their own receivers, and any other kind falls to FirebaseFirestore;
        // the returned value becomes the continuation's result.
        switch (this.kind) {
            case 9:
                return Utils.a((TaskCompletionSource) this.target, task);
            case 10:
                return DocumentReference.c((DocumentReference) this.target, task);
            default:
                return FirebaseFirestore.a((FirebaseFirestore) this.target, task);
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 5:
                {
                    // Groups rows by the long in column 0: a row whose key has no set yet creates
                    // one, so rows (7,"a","b") and (7,"c","d") leave key 7 mapped to one set
                    // holding two Metadata entries built from columns 1 and 2.
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        Set set = (Set) map.get(j);
                        if (set == null) {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new TransportEventStore.Metadata(cursor.getString(1), cursor.getString(2)));
                    }
                    // The map is filled in place, so null is the only result.
                    return null;
                }
            default:
                {
                    // Every row reports dropped events with reason MAX_RETRIES_REACHED, passing
                    // column 0 as the int argument and column 1 as the string; the loop reads the
                    // cursor to its end and leaves it open.
                    TransportEventStore store = (TransportEventStore) this.target;
                    Cursor cursor = (Cursor) obj;
                    Objects.requireNonNull(store);
                    while (cursor.moveToNext()) {
                        store.recordLogEventDropped(cursor.getInt(0), LogEventDropped.Reason.MAX_RETRIES_REACHED, cursor.getString(1));
                    }
                    return null;
                }
        }
    }
}
