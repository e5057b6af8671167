/*
 * Gives typed access to the main screen's views. inflate builds activity_main without a parent,
 * finds each child by id and passes them all to the constructor in a fixed order. The fields are
 * final, so each keeps pointing at the same view for the binding's lifetime, and getRoot returns
 * the inflated LinearLayout for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pj.assetsinventoryscanner.R;

/**
 * Holds the main screen's views: the counters with their sync progress bars, and the company
 * administrator's user buttons with their titles.
 */
public final class MainBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView buildingsCount;

    @NonNull
    public final ProgressBar progressbarLoadingBuildingData;

    @NonNull
    public final TextView descriptionsCount;

    @NonNull
    public final ProgressBar progressbarLoadingDescriptionData;

    @NonNull
    public final TextView assetsCount;

    @NonNull
    public final ProgressBar progressbarLoadingAssetData;

    @NonNull
    public final TextView missingAssetsCount;

    @NonNull
    public final TextView newUserTitle;

    @NonNull
    public final ImageButton newUser;

    @NonNull
    public final TextView editUsersTitle;

    @NonNull
    public final ImageButton editUsers;

    /**
     * The arguments are positional and must follow the field order; several share a type, so a
     * swapped TextView or ProgressBar still compiles. Example: passing assetsCount where
     * descriptionsCount belongs would put the descriptions counter's text into the assets view.
     */
    public MainBinding(@NonNull LinearLayout root, @NonNull TextView buildingsCount, @NonNull ProgressBar progressbarLoadingBuildingData, @NonNull TextView descriptionsCount, @NonNull ProgressBar progressbarLoadingDescriptionData, @NonNull TextView assetsCount, @NonNull ProgressBar progressbarLoadingAssetData, @NonNull TextView missingAssetsCount, @NonNull TextView newUserTitle, @NonNull ImageButton newUser, @NonNull TextView editUsersTitle, @NonNull ImageButton editUsers) {
        this.root = root;
        this.buildingsCount = buildingsCount;
        this.progressbarLoadingBuildingData = progressbarLoadingBuildingData;
        this.descriptionsCount = descriptionsCount;
        this.progressbarLoadingDescriptionData = progressbarLoadingDescriptionData;
        this.assetsCount = assetsCount;
        this.progressbarLoadingAssetData = progressbarLoadingAssetData;
        this.missingAssetsCount = missingAssetsCount;
        this.newUserTitle = newUserTitle;
        this.newUser = newUser;
        this.editUsersTitle = editUsersTitle;
        this.editUsers = editUsers;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so nothing is attached yet; the
        // LinearLayout cast requires activity_main's root to be a LinearLayout, or it throws
        // ClassCastException.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // Each findViewById searches the tree below root, and its generic type is inferred from
        // the matching constructor parameter.
        return new MainBinding((LinearLayout) root, root.findViewById(R.id.buildingsCount),
                root.findViewById(R.id.progressbarLoadingBuildingData), root.findViewById(R.id.descriptionsCount),
                root.findViewById(R.id.progressbarLoadingDescriptionData), root.findViewById(R.id.assetsCount),
                root.findViewById(R.id.progressbarLoadingAssetData), root.findViewById(R.id.missingAssetsCount),
                root.findViewById(R.id.newUserTitle), root.findViewById(R.id.newUser),
                root.findViewById(R.id.editUsersTitle), root.findViewById(R.id.editUsers));
    }

    /**
     * Returns the same root that inflate created; attach it only once, since a view can have only
     * one parent.
     */
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
