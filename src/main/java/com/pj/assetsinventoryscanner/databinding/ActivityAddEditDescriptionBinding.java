/*
 * Inflates the layout without a parent and wraps its root. The ComposeView is found by id once, in
 * the constructor, so callers reach it as a field. getRoot() returns the view to display.
 */
package com.pj.assetsinventoryscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout activity_add_edit_description (AddEditDescriptionActivity): the ComposeView
 * that holds the form.
 */
public final class ActivityAddEditDescriptionBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ComposeView myComposeview;

    private ActivityAddEditDescriptionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.myComposeview = rootView.findViewById(R.id.myComposeview);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddEditDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, and its layout_
        // attributes take effect only once a caller adds it somewhere.
        View root = inflater.inflate(R.layout.activity_add_edit_description, null, false);
        // The cast needs the layout's root element to be a ConstraintLayout; otherwise it throws
        // ClassCastException.
        return new ActivityAddEditDescriptionBinding((ConstraintLayout) root);
    }
}
