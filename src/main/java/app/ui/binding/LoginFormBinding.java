/*
 * Holds the login form's root layout, cancel and sign-in buttons and username input, all passed to
 * the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginFormBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button signInButton;

    @NonNull
    public final EditText usernameInput;

    /**
     * cancelButton and signInButton are both Buttons, so only their order decides which field each
     * lands in.
     */
    public LoginFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancelButton, @NonNull Button signInButton, @NonNull EditText usernameInput) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.signInButton = signInButton;
        this.usernameInput = usernameInput;
    }

}
