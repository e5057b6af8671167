/*
 * Gives typed access to the registration form. inflate builds activity_register without a parent,
 * looks up each field by id and passes them positionally to the constructor, and getRoot returns
 * the LinearLayout to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.pj.assetsinventoryscanner.R;

/**
 * Holds the registration screen's views: the user's names and e-mail, the company list, the field
 * for a new company and the register button.
 */
public final class RegisterBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText firstName;

    @NonNull
    public final EditText lastName;

    @NonNull
    public final EditText eMail;

    @NonNull
    public final Spinner companySpinner;

    @NonNull
    public final EditText newCompany;

    @NonNull
    public final Button register;

    /**
     * The arguments are positional; the leading EditTexts share one type, so swapping firstName,
     * lastName or eMail would compile and silently mix up the form's fields.
     */
    public RegisterBinding(@NonNull LinearLayout root, @NonNull EditText firstName, @NonNull EditText lastName, @NonNull EditText eMail, @NonNull Spinner companySpinner, @NonNull EditText newCompany, @NonNull Button register) {
        this.root = root;
        this.firstName = firstName;
        this.lastName = lastName;
        this.eMail = eMail;
        this.companySpinner = companySpinner;
        this.newCompany = newCompany;
        this.register = register;
    }

    @NonNull
    public static RegisterBinding inflate(@NonNull LayoutInflater inflater) {
        // Not attached to any parent; the cast needs activity_register's root to be a
        // LinearLayout, or it throws ClassCastException.
        View root = inflater.inflate(R.layout.activity_register, null, false);
        return new RegisterBinding((LinearLayout) root, root.findViewById(R.id.firstName), root.findViewById(R.id.lastName),
                root.findViewById(R.id.eMail), root.findViewById(R.id.companySpinner), root.findViewById(R.id.newCompany),
                root.findViewById(R.id.register));
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
