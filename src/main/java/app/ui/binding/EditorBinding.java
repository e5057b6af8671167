/*
 * Groups the asset editor form's views: scan and add buttons, text inputs, spinners and a status
 * text. bind locates each view in a given root by id and passes the views to the constructor. Four
 * extra fields are second names for views already held: scanValueText, valueText, scanText and
 * descriptionSpinner refer to the same objects as assetNumberText, serialNumberText, deskText and
 * descriptionChoice, so either name reaches one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.pj.assetsinventoryscanner.R;

public final class EditorBinding {
    @NonNull
    public final TextInputEditText serialNumberText;

    @NonNull
    public final Spinner buildingSpinner;

    @NonNull
    public final TextInputEditText floorText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ImageButton scanAssetNumberButton;

    @NonNull
    public final TextInputEditText deskText;

    @NonNull
    public final ImageButton scanSerialNumberButton;

    @NonNull
    public final ImageButton scanBuildingButton;

    @NonNull
    public final ImageButton scanDeskButton;

    @NonNull
    public final ImageButton addBuildingButton;

    @NonNull
    public final Spinner descriptionChoice;

    @NonNull
    public final ImageButton addDescriptionButton;

    @NonNull
    public final TextInputEditText assetNumberText;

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
     * Parameter order differs from field order, and every parameter except statusText shares its
     * type with another (six ImageButtons, four TextInputEditTexts, two Spinners), so swapped
     * arguments still compile; bind must pass views in exactly this order.
     */
    public EditorBinding(@NonNull ImageButton scanAssetNumberButton, @NonNull ImageButton scanSerialNumberButton, @NonNull TextInputEditText serialNumberText, @NonNull Spinner buildingSpinner, @NonNull Spinner descriptionChoice, @NonNull TextInputEditText floorText, @NonNull TextInputEditText deskText, @NonNull ImageButton scanBuildingButton, @NonNull ImageButton scanDeskButton, @NonNull ImageButton addBuildingButton, @NonNull TextInputEditText assetNumberText, @NonNull ImageButton addDescriptionButton, @NonNull TextView statusText) {
        this.scanAssetNumberButton = scanAssetNumberButton;
        this.scanSerialNumberButton = scanSerialNumberButton;
        this.serialNumberText = serialNumberText;
        this.buildingSpinner = buildingSpinner;
        this.descriptionChoice = descriptionChoice;
        this.floorText = floorText;
        this.deskText = deskText;
        this.scanBuildingButton = scanBuildingButton;
        this.scanDeskButton = scanDeskButton;
        this.addBuildingButton = addBuildingButton;
        this.assetNumberText = assetNumberText;
        this.addDescriptionButton = addDescriptionButton;
        this.statusText = statusText;
        // The aliases are assigned from the same arguments as the primary fields, so for example
        // scanValueText and assetNumberText are one object and text set through either shows in
        // both.
        this.scanValueText = assetNumberText;
        this.valueText = serialNumberText;
        this.scanText = deskText;
        this.descriptionSpinner = descriptionChoice;
    }

    /** Finds the form's views in a view that holds them, by the ids of the field names. */
    @NonNull
    public static EditorBinding bind(@NonNull View root) {
        // findViewById is generic, so each result is cast to its parameter's type at this call; a
        // view of a different class under one of these ids throws ClassCastException here.
        return new EditorBinding(root.findViewById(R.id.scanAssetNumberButton), root.findViewById(R.id.scanSerialNumberButton), root.findViewById(R.id.serialNumberText),
                root.findViewById(R.id.buildingSpinner), root.findViewById(R.id.descriptionChoice), root.findViewById(R.id.floorText),
                root.findViewById(R.id.deskText), root.findViewById(R.id.scanBuildingButton), root.findViewById(R.id.scanDeskButton),
                root.findViewById(R.id.addBuildingButton), root.findViewById(R.id.assetNumberText), root.findViewById(R.id.addDescriptionButton),
                root.findViewById(R.id.statusText));
    }

}
