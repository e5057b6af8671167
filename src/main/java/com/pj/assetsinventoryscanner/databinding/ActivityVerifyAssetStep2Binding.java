/*
 * Inflates the layout and wraps its ConstraintLayout root, finding the ComposeView by id once, in
 * the constructor. getRoot gives the view to display, and composeViewVerifyAssets is where the
 * Compose content goes.
 */
package com.pj.assetsinventoryscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout activity_verify_asset_step2 (VerifyAssetStep2Activity): the ComposeView that
 * holds the screen.
 */
public final class ActivityVerifyAssetStep2Binding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ComposeView composeViewVerifyAssets;

    private ActivityVerifyAssetStep2Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.composeViewVerifyAssets = rootView.findViewById(R.id.composeViewVerifyAssets);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVerifyAssetStep2Binding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, which the
        // constructor then searches. The cast needs that root to be a ConstraintLayout.
        View root = inflater.inflate(R.layout.activity_verify_asset_step2, null, false);
        return new ActivityVerifyAssetStep2Binding((ConstraintLayout) root);
    }
}
