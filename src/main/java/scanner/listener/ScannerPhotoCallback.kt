/*
 * Receives the outcome of a photo save for a CameraXScanner. On success it shows a toast and logs
 * the file's URI. On failure it only logs the error, and the scanner activity is left as it was.
 */
package scanner.listener

import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.pj.assetsinventoryscanner.CameraXScanner
import java.io.File

class ScannerPhotoCallback : ImageCapture.OnImageSavedCallback {

    val scanner: CameraXScanner
    val file: File

    constructor(photoFile: File, owner: CameraXScanner) : super() {
        file = photoFile
        scanner = owner
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from the file given at construction, not from the output results.
        val savedUri = Uri.fromFile(file)
        val msg = "Photo capture succeeded: $savedUri"
        Toast.makeText(scanner.baseContext, msg, Toast.LENGTH_SHORT).show()
        Log.d("APPLOG", msg)
    }

    override fun onError(exc: ImageCaptureException) {
        Log.e("APPLOG", "Photo capture failed: ${exc.message}", exc)
    }
}
