/*
 * Runs a CameraX back-camera session with three use cases bound to this activity's lifecycle: a
 * preview in viewFinder, still capture, and frame analysis on a background thread. onCreate
 * prepares the scanner, the output folder and the executor before the camera can start, because
 * startCamera hands cameraExecutor to the analyzer. The camera starts only once the camera
 * permission is held, either at once or after the permission answer. onDestroy shuts the executor
 * down and closes the scanner.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.database2.AppCallbacks
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import scanner.listener.ActivityClickListener
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Takes a photo for a description: the capture button saves it in outputDirectory and returns its
 * URI under the "TakePicture" extra (ActivityClickListener kind 1, TakePictureCallback). The frames
 * are scanned for a barcode as well (AppCallbacks' analyzer).
 */
class CameraXTakePicture : AppCompatActivity() {

    /**
     * Set only when startCamera's listener runs. It stays null until the camera provider is ready,
     * and for good if the permission is refused.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    /**
     * Created in onCreate with every barcode format enabled and closed in onDestroy. JvmField
     * exposes it as a plain field to Java code.
     */
    @JvmField
    var barcodeScanner: BarcodeScannerImpl? = null
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    lateinit var imageAnalyzer: ImageAnalysis

    fun allPermissionsGranted() = PERMISSIONS.all {
        ContextCompat.checkSelfPermission(baseContext, it) == PackageManager.PERMISSION_GRANTED
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously. The listener runs on the main executor, and the use
        // cases are built and bound there.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(findViewById<PreviewView>(R.id.viewFinder).surfaceProvider)
            }
            imageCapture = ImageCapture.Builder().build()
            imageAnalyzer = ImageAnalysis.Builder().build().also {
                it.setAnalyzer(cameraExecutor, AppCallbacks(this, 1))
            }
            // Binding all three in one call lets CameraX start and stop them together with the
            // activity's lifecycle.
            cameraProvider.bindToLifecycle(
                this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture, imageAnalyzer
            )
        }, ContextCompat.getMainExecutor(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_x_take_picture)

        barcodeScanner = BarcodeScanning.getClient(
            BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()
        ) as BarcodeScannerImpl

        // Uses an app_name subfolder of the first external media directory. When there is no such
        // directory, firstOrNull gives null; when the folder does not exist, filesDir is used
        // instead.
        outputDirectory = externalMediaDirs.firstOrNull()?.let {
            File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
        }.let { mediaDir -> if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir }

        // A single thread, so frames are analysed one at a time, in order.
        cameraExecutor = Executors.newSingleThreadExecutor()

        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSIONS)
        }

        // The capture listener is attached whether or not the camera has started yet.
        findViewById<Button>(R.id.camera_capture_button).setOnClickListener(ActivityClickListener(this, 1))
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets an analysis that is already running finish, but no new frames are
        // accepted.
        cameraExecutor.shutdown()
        barcodeScanner?.close()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show()
                // Without the camera permission the screen has nothing to show, so it closes after
                // telling the person why.
                finish()
            }
        }
    }

    companion object {
        @JvmField
        val PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        private const val REQUEST_CODE_PERMISSIONS = 10
    }
}
