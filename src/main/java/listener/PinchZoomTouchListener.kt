/*
 * Feeds touch events to the scale gesture detector.
 */
package listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ScaleGestureDetector

/** Pinch to zoom on the scanner's preview: hands the touches to the scale gesture detector. */
class PinchZoomTouchListener(val detector: ScaleGestureDetector, val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true claims the gesture, so the later moves of the pinch also arrive here.
        return true
    }
}
