package app.ui.binding;

import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the camera settings views: three scan-format radio buttons, a capture button, a torch
 * switch and the preview.
 */
public final class CameraSettingsBinding {
    @NonNull
    public final RadioButton optionARadio;

    @NonNull
    public final RadioButton optionBRadio;

    @NonNull
    public final Button startButton;

    @NonNull
    public final Switch flashSwitch;

    @NonNull
    public final RadioButton optionCRadio;

    @NonNull
    public final PreviewView previewView;

    /**
     * The three RadioButton parameters share a type, so their order here alone decides which field
     * each format choice lands in.
     */
    public CameraSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton optionARadio, @NonNull RadioButton optionBRadio, @NonNull Button startButton, @NonNull Switch flashSwitch, @NonNull RadioButton optionCRadio, @NonNull PreviewView previewView) {
        this.optionARadio = optionARadio;
        this.optionBRadio = optionBRadio;
        this.startButton = startButton;
        this.flashSwitch = flashSwitch;
        this.optionCRadio = optionCRadio;
        this.previewView = previewView;
    }

}
