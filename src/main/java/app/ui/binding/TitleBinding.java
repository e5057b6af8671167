/*
 * Holds the title screen's version text view; the constructor takes rootView but keeps only
 * version.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class TitleBinding {
    @NonNull
    public final TextView version;

    public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView version) {
        this.version = version;
    }

}
