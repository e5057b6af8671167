package app.listeners;

import android.net.Uri;
import android.util.Log;

import androidx.databinding.b_2;

import com.google.android.gms.tasks.OnSuccessListener;

import app.database.DeskLocation;
import app.database.ModelType;

/**
 * Success callback. Kind 0 expects target AssetsViewModel2 and a Uri result; kind 1 expects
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
                AssetsViewModel2 viewModel2 = (AssetsViewModel2) target;
                Uri uri = (Uri) o;
                ub.b0_2 messageFlow = viewModel2.message;
                String uriString = uri.toString();
                b_2.g(uriString, "Uri.toString()");
                // Publishes the Uri as a string. FailureLogger kind 0 clears the same field on
                // failure.
                messageFlow.setValue(uriString);
                break;
            case 1:
                DeskLocation deskLocation = (DeskLocation) target;
                Void aVoid = (Void) o;
                b_2.h(deskLocation, "$deskLocation");
                Log.d("APPLOG", "DeskLocation " + deskLocation.desk + " successfully updated!");
                break;
            default:
                ModelType modelType = (ModelType) target;
                aVoid = (Void) o;
                b_2.h(modelType, "$modelType");
                Log.d("APPLOG", "ModelType " + modelType.modelTypeText + " successfully updated!");
                break;
        }

    }

}
