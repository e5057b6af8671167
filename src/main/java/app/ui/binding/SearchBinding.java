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

/**
 * Holds the search screen's views, including the banner ad view.
 */
public final class SearchBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdView adBanner;

    @NonNull
    public final EditText filterRoleValue;

    @NonNull
    public final ImageButton searchButton;

    @NonNull
    public final Spinner searchCategoryCombo;

    @NonNull
    public final ImageButton searchFieldCombo;

    /**
     * The parameter order differs from the field order. The two ImageButton arguments are
     * interchangeable at compile time, so searchButton must come before searchFieldCombo.
     */
    public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText filterRoleValue, @NonNull AdView adBanner, @NonNull ImageButton searchButton, @NonNull Spinner searchCategoryCombo, @NonNull ImageButton searchFieldCombo) {
        this.rootView = rootView;
        this.filterRoleValue = filterRoleValue;
        this.adBanner = adBanner;
        this.searchButton = searchButton;
        this.searchCategoryCombo = searchCategoryCombo;
        this.searchFieldCombo = searchFieldCombo;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // The names BuildingsActivity uses for these views
    @NonNull
    public EditText getSearchField() {
        return filterRoleValue;
    }

    @NonNull
    public AdView getBannerAd() {
        return adBanner;
    }

    @NonNull
    public Spinner getSortSpinner() {
        return searchCategoryCombo;
    }

    @NonNull
    public ImageButton getFilterButton() {
        return searchFieldCombo;
    }

    /**
     * Inflates layout activity_buildings (BuildingsActivity): searchButton is its add button and
     * searchFieldCombo its edit button.
     */
    @NonNull
    public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_buildings, null, false);
        return new SearchBinding((ConstraintLayout) root, root.findViewById(R.id.searchField),
                root.findViewById(R.id.bannerAd), root.findViewById(R.id.addBuilding),
                root.findViewById(R.id.sortSpinner), root.findViewById(R.id.editBuilding));
    }

}
