/*
 * Focuses the camera where the preview is tapped, then passes every touch on to the chained
 * listener.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.FocusMeteringAction
import com.pj.assetsinventoryscanner.CameraXScanner

/**
 * Tap to focus on the scanner's preview: focuses and meters at the point tapped. A view keeps one
 * touch listener, so the next one given (pinch zoom) gets every event too.
 */
class FocusTouchListener(val scanner: CameraXScanner, val next: View.OnTouchListener? = null) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only the final lift of a gesture triggers focus. The preview view's metering factory
        // turns the event's x and y into a camera point.
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val point = scanner.binding.previewView.meteringPointFactory.createPoint(event.x, event.y)
            scanner.camera?.cameraControl?.startFocusAndMetering(FocusMeteringAction.Builder(point).build())
        }
        // Without a next listener, the event is consumed by returning true.
        return next?.onTouch(v, event) ?: true
    }
}
