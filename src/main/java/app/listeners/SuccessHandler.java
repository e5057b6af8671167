/*
 * Success callback, by kind. Kind 0 stores the returned Uri as a string in the view model's
 * imageUri flow, and FailureLogger kind 0 sets the same flow to "" on failure. Kind 1 and any
 * other kind log a successful desk location or model type update at debug level under APPLOG.
 */
package app.listeners;

import android.net.Uri;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.DeskLocation;
import app.database.ModelType;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Success callback. Kind 0 expects target AddEditDescriptionViewModel and a Uri result; kind 1 expects
 * DeskLocation, and other kinds expect ModelType, both with a Void result.
 */
public final class SuccessHandler implements OnSuccessListener {
    public final int kind;
    public final Object target;
    public SuccessHandler(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onSuccess(Object o) {
        switch (kind) {
            case 0:
                AddEditDescriptionViewModel viewModel = (AddEditDescriptionViewModel) target;
                Uri uri = (Uri) o;
                MutableStateFlow imageUriFlow = viewModel.imageUri;
                String uriString = uri.toString();
                // Throws if toString returned null, before the flow is changed.
                Intrinsics.checkNotNullExpressionValue(uriString, "Uri.toString()");
                // A state flow only emits when the value changes, so setting the same string again
                // does not notify collectors.
                imageUriFlow.setValue(uriString);
                break;
            case 1:
                DeskLocation deskLocation = (DeskLocation) target;
                // Tasks with a Void result pass null here, and casting null to Void always
                // succeeds.
                Void aVoid = (Void) o;
                Intrinsics.checkNotNullParameter(deskLocation, "$deskLocation");
                Log.d("APPLOG", "DeskLocation " + deskLocation.getDesk() + " successfully updated!");
                break;
            default:
                ModelType modelType = (ModelType) target;
                // The aVoid local from kind 1 is reused; its value is not read.
                aVoid = (Void) o;
                Intrinsics.checkNotNullParameter(modelType, "$modelType");
                Log.d("APPLOG", "ModelType " + modelType.modelTypeText + " successfully updated!");
                break;
        }

    }

}
