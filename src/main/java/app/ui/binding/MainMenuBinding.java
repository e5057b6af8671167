package app.ui.binding;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdView;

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
    }

}
