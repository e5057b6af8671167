package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.pj.assetsinventoryscanner.R;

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

    // The names the scan results and the descriptions are written under: the asset number (scanValueText), the
    // serial number (valueText), the desk (scanText) and the description list (descriptionSpinner).
    @NonNull
    public final TextView scanValueText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView scanText;

    @NonNull
    public final Spinner descriptionSpinner;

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
        this.scanValueText = titleLabel;
        this.valueText = bodyInput;
        this.scanText = fileInput;
        this.descriptionSpinner = priorityLabel;
    }

    /** Finds the form's views in a view that holds them, by the ids of the field names. */
    @NonNull
    public static EditorBinding bind(@NonNull View root) {
        return new EditorBinding(root.findViewById(R.id.exportButton), root.findViewById(R.id.importButton), root.findViewById(R.id.bodyInput),
                root.findViewById(R.id.categorySpinner), root.findViewById(R.id.priorityLabel), root.findViewById(R.id.categoryInput),
                root.findViewById(R.id.fileInput), root.findViewById(R.id.moveFishButton), root.findViewById(R.id.moveMeatButton),
                root.findViewById(R.id.moveOilButton), root.findViewById(R.id.titleLabel), root.findViewById(R.id.sendButton),
                root.findViewById(R.id.charCountTextView));
    }

}
