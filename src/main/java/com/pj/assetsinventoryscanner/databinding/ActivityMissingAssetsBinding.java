/*
 * Inflates the shared layout and captures its filter spinner and desk search view, found by id, so
 * the activity reaches them as fields. rootView stays private and is reached only through getRoot.
 */
package com.pj.assetsinventoryscanner.databinding;

import android.view.LayoutInflater;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of res/layout/activity_missing_assets.xml, which the missing assets and the asset list screens share.
 * The list itself is looked up by the activity (R.id.recyclerView).
 */
public final class ActivityMissingAssetsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Spinner FilterSpinner;

    @NonNull
    public final SearchView DeskSearch;

    private ActivityMissingAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner FilterSpinner, @NonNull SearchView DeskSearch) {
        this.rootView = rootView;
        this.FilterSpinner = FilterSpinner;
        this.DeskSearch = DeskSearch;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMissingAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null and attachToRoot is false, so the caller decides where the root goes.
        // The cast needs a ConstraintLayout root.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_missing_assets, null, false);
        // Both views are looked up by id in the inflated tree only. An id that is absent from this
        // layout gives null there.
        return new ActivityMissingAssetsBinding(root, root.findViewById(R.id.FilterSpinner), root.findViewById(R.id.DeskSearch));
    }
}
