/*
 * Inflates the scan-asset layout and keeps its buttons, description image, ad view and an
 * EditorBinding bound from the same root. Several fields are second names for one object: root is
 * rootView, descriptionPicture is descriptionImage, and editorBinding and scanLayout are both
 * editor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;
import com.pj.assetsinventoryscanner.R;

/**
 * Holds the main menu's views and nests the editor's binding. The editor's views are reached
 * through editor rather than through separate fields.
 */
public final class MainMenuBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditorBinding editor;

    @NonNull
    public final AdView adView;

    @NonNull
    public final Button findAssetNumberButton;

    @NonNull
    public final Button deleteButton;

    @NonNull
    public final ImageView descriptionImage;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final Button findSerialNumberButton;

    @NonNull
    public final Button cancelButton;

    // The names ScanAssetActivity's callbacks read: the root, the description picture and the asset form, whose
    // scanned fields they fill.
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView descriptionPicture;

    @NonNull
    public final EditorBinding editorBinding;

    @NonNull
    public final EditorBinding scanLayout;

    /**
     * Five parameters are Buttons, so their order must match the order inflate passes them in; a
     * swap compiles but attaches listeners to the wrong button.
     */
    public MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button findAssetNumberButton, @NonNull Button deleteButton, @NonNull ImageView descriptionImage, @NonNull Button saveButton, @NonNull Button findSerialNumberButton, @NonNull Button cancelButton, @NonNull AdView adView, @NonNull EditorBinding editor) {
        this.rootView = rootView;
        this.findAssetNumberButton = findAssetNumberButton;
        this.deleteButton = deleteButton;
        this.descriptionImage = descriptionImage;
        this.saveButton = saveButton;
        this.findSerialNumberButton = findSerialNumberButton;
        this.cancelButton = cancelButton;
        this.adView = adView;
        this.editor = editor;
        // Each alias is set from the same argument as its primary field, so both names point to
        // one view.
        this.root = rootView;
        this.descriptionPicture = descriptionImage;
        this.editorBinding = editor;
        this.scanLayout = editor;
    }

    /** Inflates res/layout/activity_scan_asset.xml, whose ids are the field names. */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the root comes back unattached, and the caller
        // must add it, for instance with setContentView; the cast requires the layout's root to be
        // a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_scan_asset, null, false);
        // EditorBinding.bind searches this same root, so the editor's ids must exist in this
        // layout too.
        return new MainMenuBinding(root, root.findViewById(R.id.findAssetNumberButton), root.findViewById(R.id.deleteButton),
                root.findViewById(R.id.descriptionImage), root.findViewById(R.id.saveButton), root.findViewById(R.id.findSerialNumberButton),
                root.findViewById(R.id.cancelButton), root.findViewById(R.id.adView), EditorBinding.bind(root));
    }

}
