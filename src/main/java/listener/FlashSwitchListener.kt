/*
 * Maps the switch's checked state straight to the camera torch.
 */
package listener

import android.widget.CompoundButton
import com.pj.assetsinventoryscanner.CameraXScanner

/** The scanner's torch switch: turns the camera's torch on or off. */
class FlashSwitchListener(val scanner: CameraXScanner) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // With no camera bound yet, the ?. calls skip the request and the torch stays off.
        scanner.camera?.cameraControl?.enableTorch(isChecked)
    }
}
