/*
 * Handles clicks for two activities and picks its behaviour from the kind given at construction.
 * With kind 0 the owner is treated as a CameraXScanner, and a checked radio button swaps its
 * barcode scanner for one that reads only QR codes. Any other kind treats the owner as a
 * CameraXTakePicture, saves a photo to a timestamped file, and passes the outcome to
 * TakePictureCallback.
 */
package scanner.listener

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.ImageCapture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.pj.assetsinventoryscanner.CameraXScanner
import com.pj.assetsinventoryscanner.CameraXTakePicture
import androidx.core.content.ContextCompat
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/** Click listener for the scanner and picture-taking activities.
 */
class ActivityClickListener: View.OnClickListener {

    val owner: AppCompatActivity
    /**
     * Chooses the branch in onClick; only 0 is tested, so every other value means taking a
     * picture.
     */
    val kind: Int

    constructor(owner: AppCompatActivity, kind: Int) {
        this.kind = kind
        this.owner = owner
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException if the owner or the clicked view is of
                // another type.
                val scanner: CameraXScanner = owner as CameraXScanner
                val rbScanner: RadioButton = v as RadioButton
                if (rbScanner.isChecked) {
                    // The old scanner is closed before it is replaced; if the field is null, the
                    // close is skipped.
                    scanner.barcodeScanner?.close()
                    scanner.barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()) as BarcodeScannerImpl
                }
            }
            else -> {
                val takepic: CameraXTakePicture = owner as CameraXTakePicture
                // If there is no ImageCapture yet, the click does nothing.
                val imageCapture = takepic.imageCapture ?: return

                // The file name is the current time down to the millisecond plus ".jpg", so clicks
                // at least a millisecond apart get different names.
                val photoFile = File(
                    takepic.outputDirectory,
                    SimpleDateFormat(
                        "yyyy-MM-dd-HH-mm-ss-SSS", Locale.US
                    ).format(System.currentTimeMillis()) + ".jpg"
                )
                val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
                // The callback runs on the main thread, so it can show a toast and finish the
                // activity.
                imageCapture.takePicture(
                    outputOptions,
                    ContextCompat.getMainExecutor(takepic),
                    TakePictureCallback(photoFile, takepic)
                )
            }
        }
    }

}
