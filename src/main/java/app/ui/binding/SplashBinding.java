package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the splash layout's views. getRoot returns the same root for every variant, so callers
 * need not check variant first. The variant is stored as passed, with no range check.
 */
public final class SplashBinding {
    /** Layout variant this binding was created for; every variant has the same root. */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View splashContent;

    @NonNull
    public final View splashTitle;

    @NonNull
    public final View splashFooter;

    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View splashContent, @NonNull View splashTitle, @NonNull View splashFooter, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.splashContent = splashContent;
        this.splashTitle = splashTitle;
        this.splashFooter = splashFooter;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
