/*
 * Binds the description screen's inflated layout to typed fields. inflate builds the view tree
 * with no parent and hands its root to the private constructor, which looks up each child by id
 * once. Callers take getRoot to attach the tree and then use the final fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.pj.assetsinventoryscanner.R;

/**
 * The views of layout activity_descriptions (DescriptionsActivity). descriptionImage and
 * descriptionPicture are the one picture view: the loaded picture and the no-photo icon both go there.
 */
public final class DescriptionsBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Spinner descriptionSpinner;
    @NonNull
    public final ImageView descriptionImage;
    @NonNull
    public final ImageView descriptionPicture;
    @NonNull
    public final Button addDescription;
    @NonNull
    public final Button editDescription;
    @NonNull
    public final AdView adView;

    /**
     * Private, so inflate is the only way to build one; every lookup searches only below rootView,
     * so the root must come from activity_descriptions.
     */
    private DescriptionsBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.descriptionSpinner = rootView.findViewById(R.id.descriptionSpinner);
        this.descriptionImage = rootView.findViewById(R.id.descriptionImage);
        this.descriptionPicture = this.descriptionImage;
        this.addDescription = rootView.findViewById(R.id.addDescription);
        this.editDescription = rootView.findViewById(R.id.editDescription);
        this.adView = rootView.findViewById(R.id.adView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so nothing is attached yet and the caller decides
        // where getRoot goes.
        View root = inflater.inflate(R.layout.activity_descriptions, null, false);
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new DescriptionsBinding((ConstraintLayout) root);
    }
}
