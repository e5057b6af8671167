/*
 * Inflates the settings layout, looks up its seven views by id and hands them to the private
 * constructor, so each one is a final field. Callers reach the views only through these fields and
 * getRoot. A new view in the layout therefore needs a field, a constructor parameter and a lookup
 * here.
 */
package com.pj.assetsinventoryscanner.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of res/layout/activity_settings.xml: the stock building, floor and desk, and the list of buildings to
 * pick the building from.
 */
public final class ActivitySettingsBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EditText stockBuildingText;

    @NonNull
    public final Spinner buildingSpinner;

    @NonNull
    public final EditText stockFloorText;

    @NonNull
    public final EditText stockDeskText;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button cancelButton;

    private ActivitySettingsBinding(@NonNull LinearLayout rootLayout, @NonNull EditText stockBuildingText, @NonNull Spinner buildingSpinner, @NonNull EditText stockFloorText, @NonNull EditText stockDeskText, @NonNull Button saveButton, @NonNull Button cancelButton) {
        this.rootLayout = rootLayout;
        this.stockBuildingText = stockBuildingText;
        this.buildingSpinner = buildingSpinner;
        this.stockFloorText = stockFloorText;
        this.stockDeskText = stockDeskText;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // The cast needs the layout's root to be a LinearLayout. Inflating without a parent leaves
        // attaching the root to the caller.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_settings, null, false);
        // The arguments follow the constructor's parameter order. Swapping two lookups of the same
        // type, such as the three EditTexts, would still compile but would fill the wrong fields.
        return new ActivitySettingsBinding(root, root.findViewById(R.id.stockBuildingText), root.findViewById(R.id.buildingSpinner),
                root.findViewById(R.id.stockFloorText), root.findViewById(R.id.stockDeskText), root.findViewById(R.id.saveButton),
                root.findViewById(R.id.cancelButton));
    }
}
