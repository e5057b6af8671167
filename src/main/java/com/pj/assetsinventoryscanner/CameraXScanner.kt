/*
 * Runs a camera screen that previews the back lens, captures images and keeps an ML Kit barcode
 * client for every format. onCreate binds the views, checks the camera permission and either
 * starts the camera or asks for it. onRequestPermissionsResult then starts it or closes the
 * screen. startCamera binds preview, capture and analysis to the activity lifecycle once the
 * provider is ready. The click, switch and touch listeners are given the activity, which holds the
 * shared camera, imageCapture and barcodeScanner state. onDestroy shuts down the executor and
 * closes the scanner.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.ScaleGestureDetector
import android.widget.Button
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.binding.CameraSettingsBinding
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import scanner.listener.ActivityClickListener
import listener.CaptureClickListener
import listener.FlashSwitchListener
import listener.FocusTouchListener
import listener.PinchZoomTouchListener
import scanner.listener.ScannerRadioListener
import scanner.listener.ScannerRadioOptionsListener

class CameraXScanner : androidx.appcompat.app.AppCompatActivity() {

    /**
     * Stays null until the camera provider listener in startCamera has run.
     */
    @JvmField
    var imageCapture: ImageCapture? = null
    @JvmField
    var barcodeScanner: BarcodeScannerImpl? = null
    /**
     * Assigned in onCreate before any listener is attached, so later code may use it directly.
     */
    lateinit var binding: CameraSettingsBinding
    lateinit var outputDirectory: File
    lateinit var cameraExecutor: ExecutorService
    lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    /**
     * Only assigned inside the provider listener, so reading it before the camera starts throws
     * UninitializedPropertyAccessException.
     */
    lateinit var imageAnalyzer: ImageAnalysis
    /**
     * Null until bindToLifecycle returns; the zoom handlers use safe calls, so a pinch before then
     * changes nothing.
     */
    @JvmField
    var camera: Camera? = null

    /**
     * The old client is closed before the new one replaces it, so repeated calls do not leave
     * earlier clients open.
     */
    fun resetBarcodeScanner() {
        barcodeScanner?.close()
        barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()) as BarcodeScannerImpl
    }

    /**
     * Returns true only if every entry in REQUIRED_PERMISSIONS is granted; with the single CAMERA
     * entry, this checks the camera permission alone.
     */
    fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all { it ->
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("ClickableViewAccessibility")
    fun startCamera() {
        // The future finishes in the background; the listener below runs on the main executor, so
        // it may touch views and bind use cases.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        cameraProviderFuture.addListener(
            {
                // The provider is ready once this listener runs, so get() does not block here.
                val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                // CameraSelector
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

                // Preview
                val previewUseCase = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                    binding.previewView.implementationMode = PreviewView.ImplementationMode.COMPATIBLE
                    binding.previewView.scaleType = PreviewView.ScaleType.FIT_CENTER
                }

                // Image analysis use case
                imageAnalyzer = ImageAnalysis.Builder().build()

                // Image capture use case
                val imageCaptureUseCase = ImageCapture.Builder().build()
                imageCapture = imageCaptureUseCase


                // All three use cases share the back-lens selector and stop and start with this
                // activity's lifecycle; the returned Camera is kept for zoom control.
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector, imageCaptureUseCase, imageAnalyzer, previewUseCase
                )


                // Scale gesture listener (pinch = zoom in & out)
                val scaleGestureListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

                    // Multiplies the current zoom by the pinch factor, e.g. ratio 2.0 with
                    // scaleFactor 1.1 requests 2.2. If no zoom state is available yet, the ratio
                    // falls back to 0 and 0 is requested.
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val currentZoomRatio: Float =
                            camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0F

                        val delta = detector.scaleFactor
                        camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
                        return true
                    }
                }

                var scaleGestureDetector =
                    ScaleGestureDetector(this, scaleGestureListener)

                // Registering a touch listener to detect pinch
                binding.previewView.setOnTouchListener(FocusTouchListener(this, PinchZoomTouchListener(scaleGestureDetector, 0)))

                // Start button listener
                binding.startButton.setOnClickListener(CaptureClickListener(this))

            }, ContextCompat.getMainExecutor(this)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the layout's views, failing on the first one that is missing
        val view = layoutInflater.inflate(R.layout.activity_camera_x, null, false)
        // Builds the exception that names the missing view's resource, so a layout without one of
        // these IDs fails on the first one missing.
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        val allFormats = view.findViewById<RadioButton>(R.id.allFormats) ?: throw missingView(R.id.allFormats)
        val barCode = view.findViewById<RadioButton>(R.id.barCode) ?: throw missingView(R.id.barCode)
        val captureButton = view.findViewById<Button>(R.id.camera_capture_button)
            ?: throw missingView(R.id.camera_capture_button)
        // The lookups on this line and at 206 and 207 only check that the view exists; their
        // results are not kept in the binding.
        view.findViewById<ImageView>(R.id.imageView3) ?: throw missingView(R.id.imageView3)
        val torchSwitch = view.findViewById<Switch>(R.id.isTorchEnabled) ?: throw missingView(R.id.isTorchEnabled)
        val qrCode = view.findViewById<RadioButton>(R.id.qrCode) ?: throw missingView(R.id.qrCode)
        view.findViewById<RadioGroup>(R.id.scanFormatOptions) ?: throw missingView(R.id.scanFormatOptions)
        view.findViewById<TextView>(R.id.textView) ?: throw missingView(R.id.textView)
        val viewFinder = view.findViewById<PreviewView>(R.id.viewFinder) ?: throw missingView(R.id.viewFinder)
        // Assumes the inflated root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = CameraSettingsBinding(layout, allFormats, barCode, captureButton, torchSwitch, qrCode, viewFinder)
        setContentView(layout)

        // Request camera permissions
        if (allPermissionsGranted()) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(
                this, REQUIRED_PERMISSIONS, REQUEST_CODE_PERMISSIONS
            )
        }

        // Enable auto focus on touch
        binding.previewView.setOnTouchListener(FocusTouchListener(this))

        // Preview Zooming - Setup the listener for zoom-ing
        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            // Same zoom rule as in startCamera: the current ratio times scaleFactor, or 0 when no
            // zoom state exists.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Get the camera's current zoom ratio and multiple it with the detected
                // scale factor
                val currentZoomRatio: Float = camera?.cameraInfo?.zoomState?.value?.zoomRatio ?: 0F
                val delta = detector.scaleFactor

                camera?.cameraControl?.setZoomRatio(currentZoomRatio * delta)
                return true
            }
        }

        // A view keeps only one touch listener, so the pinch listener set next replaces the focus
        // listener set above. startCamera sets its own again later, which focuses on a tap as well.
        val detector = ScaleGestureDetector(this, listener)

        // Tie the gesture detector to the view that will enable the zoom
        binding.previewView.setOnTouchListener(PinchZoomTouchListener(detector, 0))

        // Capture photo on "start" button click
        binding.startButton.setOnClickListener(CaptureClickListener(this))

        //Barcode Scanner
        resetBarcodeScanner()

        // The 0 is passed to ActivityClickListener as given; each format option gets its own
        // listener built with this activity.
        binding.qrCode.setOnClickListener (ActivityClickListener(this, 0))

        binding.barCode.setOnClickListener(ScannerRadioOptionsListener(this))

        binding.allFormats.setOnClickListener(ScannerRadioListener(this))

        binding.flashSwitch.setOnCheckedChangeListener(FlashSwitchListener(this))

        //Media Directory - Photos
        outputDirectory =
            if (this.externalMediaDirs.isNotEmpty()) this.externalMediaDirs.firstOrNull()?.let {
                File(it, resources.getString(R.string.app_name)).apply { mkdirs() }
            }
                .let { mediaDir ->
                    if (mediaDir != null && mediaDir.exists()) mediaDir else this.filesDir
                } else this.filesDir

        // One worker thread; onDestroy shuts it down, so onCreate must have reached this line
        // before the activity is destroyed.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
        // Closes the current scanner client so it is not left open after the activity goes away.
        barcodeScanner?.close()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults:
        IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass.
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            if (allPermissionsGranted()) {
                startCamera()
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()
                // Denial closes the screen, since nothing can run without the camera.
                finish()
            }
        }
    }

    companion object {
        @JvmField
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to this activity's own
         * request.
         */
        private const val REQUEST_CODE_PERMISSIONS = 10
    }
}
