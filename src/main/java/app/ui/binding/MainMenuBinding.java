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
 * through editorMenu rather than through separate fields.
 */
public final class MainMenuBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditorBinding editorMenu;

    @NonNull
    public final AdView gameBanner;

    @NonNull
    public final Button helpGameButton;

    @NonNull
    public final Button menuButton;

    @NonNull
    public final ImageView logoView;

    @NonNull
    public final Button mainStartGameButton;

    @NonNull
    public final Button optionsGameButton;

    @NonNull
    public final Button quitGameButton;

    // The names ScanAssetActivity's callbacks read: the root, the description picture and the asset form, whose
    // scanned fields they fill.
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final EditorBinding editorBinding;

    @NonNull
    public final EditorBinding scanLayout;

    /**
     * Five Button parameters come first and share one type. Their order alone decides which button
     * each field refers to.
     */
    public MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button helpGameButton, @NonNull Button menuButton, @NonNull ImageView logoView, @NonNull Button mainStartGameButton, @NonNull Button optionsGameButton, @NonNull Button quitGameButton, @NonNull AdView gameBanner, @NonNull EditorBinding editorMenu) {
        this.rootView = rootView;
        this.helpGameButton = helpGameButton;
        this.menuButton = menuButton;
        this.logoView = logoView;
        this.mainStartGameButton = mainStartGameButton;
        this.optionsGameButton = optionsGameButton;
        this.quitGameButton = quitGameButton;
        this.gameBanner = gameBanner;
        this.editorMenu = editorMenu;
        this.root = rootView;
        this.logoImage = logoView;
        this.editorBinding = editorMenu;
        this.scanLayout = editorMenu;
    }

    /** Inflates res/layout/activity_scan_asset.xml, whose ids are the field names. */
    @NonNull
    public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_scan_asset, null, false);
        return new MainMenuBinding(root, root.findViewById(R.id.helpGameButton), root.findViewById(R.id.menuButton),
                root.findViewById(R.id.logoView), root.findViewById(R.id.mainStartGameButton), root.findViewById(R.id.optionsGameButton),
                root.findViewById(R.id.quitGameButton), root.findViewById(R.id.gameBanner), EditorBinding.bind(root));
    }

}
