/*
 * Inflates the layout, whose root is a ScrollView, and finds the text view inside it in the
 * constructor. The screen can then set the whole list of modifications as one scrollable text.
 */
package com.pj.assetsinventoryscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout activity_show_all_building_modifications (ShowAllBuildingModificationsActivity):
 * the text that lists the building modifications.
 */
public final class ActivityShowAllBuildingModificationsBinding {
    @NonNull
    public final ScrollView rootView;
    @NonNull
    public final TextView modificationsText;

    private ActivityShowAllBuildingModificationsBinding(@NonNull ScrollView rootView) {
        this.rootView = rootView;
        this.modificationsText = rootView.findViewById(R.id.modificationsText);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowAllBuildingModificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent. The cast on the next line needs the root element to be a
        // ScrollView.
        View root = inflater.inflate(R.layout.activity_show_all_building_modifications, null, false);
        return new ActivityShowAllBuildingModificationsBinding((ScrollView) root);
    }
}
