/*
 * Finishes the picture-taking activity once the photo is saved. It passes the saved file's URI
 * back as the activity result. If the save fails, it logs the error and sets no result, and the
 * activity stays open.
 */
package scanner.listener

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.pj.assetsinventoryscanner.CameraXTakePicture
import java.io.File

/** Picture taker callback: returns the saved picture's URI as the activity result.
 */
class TakePictureCallback: ImageCapture.OnImageSavedCallback {

    val picture: CameraXTakePicture
    val file: File

    constructor(file: File, owner: CameraXTakePicture) {
        this.file = file
        this.picture = owner
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // The URI is built from the file chosen at construction, not from the output results.
        val savedUri = Uri.fromFile(file)
        val msg = "Photo capture succeeded: $savedUri"
        Toast.makeText(picture.baseContext, msg, Toast.LENGTH_SHORT).show()
        Log.d("APPLOG", msg)

        val intent = Intent()
        // The caller reads the URI string from the extra keyed "TakePicture".
        intent.putExtra("TakePicture", savedUri.toString())
        // The result must be set before finish so that the caller receives RESULT_OK with this
        // intent.
        picture.setResult(Activity.RESULT_OK, intent)
        picture.finish()
    }

    override fun onError(exc: ImageCaptureException) {
        Log.e("APPLOG", "Photo capture failed: ${exc.message}", exc)
    }
}
