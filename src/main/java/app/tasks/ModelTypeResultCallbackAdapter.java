/*
 * Can be passed to registerForActivityResult as the result callback; the constructor only records
 * the target and the kind, and the public final fields expose them unchanged.
 */
package app.tasks;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result callback of AddEditModelTypeActivity's launcher (kind 7). The screen starts no other
 * screen for a result, so the result is taken as it comes and nothing follows from it.
 */
public final class ModelTypeResultCallbackAdapter implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ModelTypeResultCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
    }
}
