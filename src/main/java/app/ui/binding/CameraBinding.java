/*
 * Holds references to a camera screen's IP label button, stream-start switch and preview view, all
 * set by the constructor.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CameraBinding {
    @NonNull
    public final Button ipLabel;

    @NonNull
    public final PreviewView pictureSnapshotView;

    @NonNull
    public final Switch StartStreamSwitch;

    /**
     * The rootView argument is not stored; only the three views are kept, and their types all
     * differ, so a misordered call fails to compile.
     */
    public CameraBinding(@NonNull ConstraintLayout rootView, @NonNull Button ipLabel, @NonNull Switch StartStreamSwitch, @NonNull PreviewView pictureSnapshotView) {
        this.ipLabel = ipLabel;
        this.StartStreamSwitch = StartStreamSwitch;
        this.pictureSnapshotView = pictureSnapshotView;
    }

}
