/*
 * Holds the game menu's new-game, resume and return buttons, which the caller passes in.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class GameMenuBinding {
    @NonNull
    public final Button newGameStartButton;

    @NonNull
    public final Button resumeGameButton;

    @NonNull
    public final Button returnGameMenuButton;

    /**
     * All three parameters are Buttons, so their order alone decides which field gets which
     * button; rootView is not stored.
     */
    public GameMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button newGameStartButton, @NonNull Button resumeGameButton, @NonNull Button returnGameMenuButton) {
        this.newGameStartButton = newGameStartButton;
        this.resumeGameButton = resumeGameButton;
        this.returnGameMenuButton = returnGameMenuButton;
    }

}
