/*
 * Handles the capture button click. The picture taken by ImageCapture is passed as a rotated
 * InputImage to the scanner's barcode scanner, and three Task listeners handle the success,
 * failure and completion of that scan.
 */
package listener

import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import app.listeners.CompleteHandler
import app.listeners.MultiSuccessListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.pj.assetsinventoryscanner.CameraXScanner
import scanner.listener.FailureListeners

/**
 * The scanner's capture button: takes a picture in memory and scans it with the current barcode
 * scanner. A barcode found returns its value (MultiSuccessListener kind 1); none found does nothing,
 * and the screen stays open for another try. The picture is closed when the scan completes.
 */
class CaptureClickListener(val scanner: CameraXScanner) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        // Without an ImageCapture (camera not started yet), the click does nothing.
        val imageCapture = scanner.imageCapture ?: return
        // The callback runs on scanner.cameraExecutor, not on the main thread.
        imageCapture.takePicture(scanner.cameraExecutor, object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                val barcodeScanner = scanner.barcodeScanner!!
                // The rotation from imageInfo lets ML Kit read a barcode photographed sideways.
                // The !! calls throw if the scanner has no barcode scanner or the proxy carries no
                // media image.
                barcodeScanner.process(InputImage.fromMediaImage(image.image!!, image.imageInfo.rotationDegrees))
                    .addOnSuccessListener(MultiSuccessListener(scanner, barcodeScanner, 1))
                    .addOnFailureListener(FailureListeners.BARCODE_SCAN_FAILURE)
                    .addOnCompleteListener(CompleteHandler(image, 1) as OnCompleteListener<List<Barcode>>)
            }
        })
    }
}
