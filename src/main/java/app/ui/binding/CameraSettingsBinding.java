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
    public final RadioButton allFormats;

    @NonNull
    public final RadioButton barCode;

    @NonNull
    public final Button startButton;

    @NonNull
    public final Switch flashSwitch;

    @NonNull
    public final RadioButton qrCode;

    @NonNull
    public final PreviewView previewView;

    /**
     * The three RadioButton parameters share a type, so their order here alone decides which field
     * each format choice lands in.
     */
    public CameraSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton allFormats, @NonNull RadioButton barCode, @NonNull Button startButton, @NonNull Switch flashSwitch, @NonNull RadioButton qrCode, @NonNull PreviewView previewView) {
        this.allFormats = allFormats;
        this.barCode = barCode;
        this.startButton = startButton;
        this.flashSwitch = flashSwitch;
        this.qrCode = qrCode;
        this.previewView = previewView;
    }

}
