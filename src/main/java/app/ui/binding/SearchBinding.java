/*
 * Inflates the buildings layout and keeps its address field, banner ad, building spinner and add
 * and edit buttons. Getters return the stored fields under the layout's id names; addBuilding has
 * no getter and is reached only through its field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.pj.assetsinventoryscanner.R;

public final class SearchBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdView adBanner;

    @NonNull
    public final EditText addressText;

    @NonNull
    public final ImageButton addBuilding;

    @NonNull
    public final Spinner buildingCombo;

    @NonNull
    public final ImageButton editBuilding;

    /**
     * The parameter order differs from the field order. The two ImageButton arguments are
     * interchangeable at compile time, so addBuilding must come before editBuilding.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText addressText, @NonNull AdView adBanner, @NonNull ImageButton addBuilding, @NonNull Spinner buildingCombo, @NonNull ImageButton editBuilding) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.adBanner = adBanner;
        this.addBuilding = addBuilding;
        this.buildingCombo = buildingCombo;
        this.editBuilding = editBuilding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated layout root that inflate passed in as rootView.
        return rootView;
    }

    // The names BuildingsActivity uses for these views
    @NonNull
    public EditText getAddressField() {
        return addressText;
    }

    @NonNull
    public AdView getBannerAd() {
        return adBanner;
    }

    @NonNull
    public Spinner getBuildingSpinner() {
        return buildingCombo;
    }

    @NonNull
    public ImageButton getEditButton() {
        return editBuilding;
    }

    /**
     * Inflates layout activity_buildings (BuildingsActivity).
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root is returned unattached for the caller to add.
        View root = inflater.inflate(R.layout.activity_buildings, null, false);
        // The cast fails if the layout's root is not a ConstraintLayout. Two ids differ from the
        // field names: R.id.addressField fills addressText and R.id.bannerAd fills adBanner.
        return new SearchBinding((ConstraintLayout) root, root.findViewById(R.id.addressField),
                root.findViewById(R.id.bannerAd), root.findViewById(R.id.addBuilding),
                root.findViewById(R.id.buildingSpinner), root.findViewById(R.id.editBuilding));
    }

}
