/*
 * Holds the settings screen's root, four buttons, a status label and five EditText fields for the
 * username, email and password labels and values, all passed to the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button okButton;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView statusLabel;

    @NonNull
    public final EditText usernameLabel;

    @NonNull
    public final EditText usernameValue;

    @NonNull
    public final EditText emailLabel;

    @NonNull
    public final EditText emailValue;

    @NonNull
    public final EditText passwordLabel;

    /**
     * Four Button and five EditText parameters share types, so a misordered call still compiles;
     * callers must follow this order, which matches the field order.
     */
    public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull Button okButton, @NonNull Button resetButton, @NonNull Button saveButton, @NonNull TextView statusLabel, @NonNull EditText usernameLabel, @NonNull EditText usernameValue, @NonNull EditText emailLabel, @NonNull EditText emailValue, @NonNull EditText passwordLabel) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.resetButton = resetButton;
        this.saveButton = saveButton;
        this.statusLabel = statusLabel;
        this.usernameLabel = usernameLabel;
        this.usernameValue = usernameValue;
        this.emailLabel = emailLabel;
        this.emailValue = emailValue;
        this.passwordLabel = passwordLabel;
    }

}
