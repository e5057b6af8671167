package app.ui.binding;

import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the editor's views. It has no root view field, so a caller that needs the layout root
 * keeps it itself.
 */
public final class EditorBinding {
    @NonNull
    public final TextInputEditText bodyInput;

    @NonNull
    public final Spinner categorySpinner;

    @NonNull
    public final TextInputEditText categoryInput;

    @NonNull
    public final TextView charCountTextView;

    @NonNull
    public final ImageButton exportButton;

    @NonNull
    public final TextInputEditText fileInput;

    @NonNull
    public final ImageButton importButton;

    @NonNull
    public final ImageButton moveFishButton;

    @NonNull
    public final ImageButton moveMeatButton;

    @NonNull
    public final ImageButton moveOilButton;

    @NonNull
    public final Spinner priorityLabel;

    @NonNull
    public final ImageButton sendButton;

    @NonNull
    public final TextInputEditText titleLabel;

    /**
     * The parameter order differs from the field order. Six ImageButtons, four TextInputEditTexts
     * and two Spinners share types, so a swapped argument compiles without error and binds the
     * wrong view.
     */
    public EditorBinding(@NonNull ImageButton exportButton, @NonNull ImageButton importButton, @NonNull TextInputEditText bodyInput, @NonNull Spinner categorySpinner, @NonNull Spinner priorityLabel, @NonNull TextInputEditText categoryInput, @NonNull TextInputEditText fileInput, @NonNull ImageButton moveFishButton, @NonNull ImageButton moveMeatButton, @NonNull ImageButton moveOilButton, @NonNull TextInputEditText titleLabel, @NonNull ImageButton sendButton, @NonNull TextView charCountTextView) {
        this.exportButton = exportButton;
        this.importButton = importButton;
        this.bodyInput = bodyInput;
        this.categorySpinner = categorySpinner;
        this.priorityLabel = priorityLabel;
        this.categoryInput = categoryInput;
        this.fileInput = fileInput;
        this.moveFishButton = moveFishButton;
        this.moveMeatButton = moveMeatButton;
        this.moveOilButton = moveOilButton;
        this.titleLabel = titleLabel;
        this.sendButton = sendButton;
        this.charCountTextView = charCountTextView;
    }

}
