package app.ui.binding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the camera settings views: three resolution radio buttons, an apply button, an image
 * toggle and the preview.
 */
public final class CameraSettingsBinding {
    @NonNull
    public final RadioButton resolution1920;

    @NonNull
    public final RadioButton resolution1280;

    @NonNull
    public final Button applyButton;

    @NonNull
    public final Switch toggleImage;

    @NonNull
    public final RadioButton resolution720;

    @NonNull
    public final PreviewView viewFinder;

    /**
     * The three RadioButton parameters share a type, so their order here alone decides which field
     * each resolution choice lands in.
     */
    public CameraSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton resolution1920, @NonNull RadioButton resolution1280, @NonNull Button applyButton, @NonNull Switch toggleImage, @NonNull RadioButton resolution720, @NonNull PreviewView viewFinder) {
        this.resolution1920 = resolution1920;
        this.resolution1280 = resolution1280;
        this.applyButton = applyButton;
        this.toggleImage = toggleImage;
        this.resolution720 = resolution720;
        this.viewFinder = viewFinder;
    }

}
