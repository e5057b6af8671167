/*
 * Inflates the splash layout and holds its root, sign-in progress, title and sign-in button along
 * with a variant number. inflate always passes variant 0.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pj.assetsinventoryscanner.R;

public final class SplashBinding {
    /** Layout variant this binding was created for; every variant has the same root. */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View signInProgress;

    @NonNull
    public final View splashTitle;

    @NonNull
    public final View signInButton;

    /**
     * The three child views are typed as View, so any view class under those ids is accepted
     * without a cast.
     */
    public SplashBinding(@NonNull ConstraintLayout rootView, @NonNull View signInProgress, @NonNull View splashTitle, @NonNull View signInButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.signInProgress = signInProgress;
        this.splashTitle = splashTitle;
        this.signInButton = signInButton;
    }

    /**
     * Inflates the splash layout of the sign-in screen; its views are looked up by id.
     */
    @NonNull
    public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the root is cast to ConstraintLayout, which throws
        // ClassCastException if the layout's root is another class.
        View root = inflater.inflate(R.layout.splash, null, false);
        return new SplashBinding((ConstraintLayout) root, root.findViewById(R.id.signInProgress),
                root.findViewById(R.id.splashTitle), root.findViewById(R.id.signInButton), 0);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Both branches return rootView, so variant 0 and, say, variant 3 give the same root.
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
