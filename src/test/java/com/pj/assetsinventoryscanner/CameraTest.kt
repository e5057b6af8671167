/*
 * Checks the CameraX scanner and picture screens against pictures written as PNG files: `see`
 * writes an image to a temporary file and points the camera.image system property at it, and
 * clearCameraImage removes that property after each test. `start` grants the camera permission
 * unless told not to, builds the screen and lets it settle for half a second. `scan` taps the
 * capture button and polls the wall clock and the main looper until the screen finishes, then
 * reads the ScanValue extra it returned. Codes are drawn with ZXing's MultiFormatWriter, so each
 * test knows the exact text the scanner should hand back.
 */
package com.pj.assetsinventoryscanner

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraTest {
    /**
     * Each test's PNG files go into a fresh temporary folder, which JUnit deletes afterwards.
     */
    @get:Rule val files = TemporaryFolder()

    @After fun clearCameraImage() {
        System.clearProperty("camera.image")
    }

    @Test fun scanningACode128ReturnsItsValueToTheCaller() {
        see(code("A-12345", BarcodeFormat.CODE_128))
        val scanner = start(CameraXScanner::class.java, granted = false)
        // Started without the permission, the scanner asks for it with request code 10; the test
        // grants it and replays the result as the system would.
        val asked = shadowOf(scanner).lastRequestedPermission
        assertEquals(10, asked.requestCode)
        shadowOf(scanner.application).grantPermissions(Manifest.permission.CAMERA)
        scanner.onRequestPermissionsResult(10, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        settle()

        assertEquals("A-12345", scan(scanner))
    }

    @Test fun theFormatChosenDecidesWhichCodesAreRead() {
        see(code("https://example.com/asset/7", BarcodeFormat.QR_CODE))
        var scanner = start(CameraXScanner::class.java)
        // With the bar-code format chosen, a QR code is not read, so the screen stays open and
        // scan returns null.
        scanner.requireViewById<View>(R.id.barCode).performClick()
        assertNull(scan(scanner, expectValue = false))
        scanner.requireViewById<View>(R.id.qrCode).performClick()
        assertEquals("https://example.com/asset/7", scan(scanner))

        // A GS1-128 code reads "]C1..."; the scanner hands back the value without that prefix.
        see(code("\u00f10101234567890128", BarcodeFormat.CODE_128))
        scanner = start(CameraXScanner::class.java)
        scanner.requireViewById<View>(R.id.qrCode).performClick()
        assertNull(scan(scanner, expectValue = false))
        scanner.requireViewById<View>(R.id.barCode).performClick()
        assertEquals("0101234567890128", scan(scanner))
    }

    @Test fun aPictureWithNoBarcodeReturnsNothingAndTheScreenStaysToScanAgain() {
        // An all-white frame holds no code at all.
        see(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).apply { fill(0, 0, 640, 480, 0xFFFFFF) })
        val scanner = start(CameraXScanner::class.java)
        // Tried as often as the camera keeps pictures in hand (4): each must be given back.
        repeat(4) { assertNull(scan(scanner, expectValue = false)) }
        // No result and no toast: a failed read leaves the screen open and shows nothing.
        assertNull(shadowOf(scanner).resultIntent)
        assertNull(ShadowToast.getLatestToast())

        see(code("B-777", BarcodeFormat.CODE_128))
        assertEquals("B-777", scan(scanner))
    }

    @Test fun takingAPictureReturnsTheFileHoldingIt() {
        // The left half is red and the right half blue, so the saved photo can be checked for size
        // and for which side is which, not just for existing.
        see(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).apply {
            fill(0, 0, 320, 480, 0xFF0000)
            fill(320, 0, 320, 480, 0x0000FF)
        })
        val camera = start(CameraXTakePicture::class.java)
        camera.requireViewById<View>(R.id.camera_capture_button).performClick()
        // The capture finishes some time after the click, so the test polls for up to 10 s until
        // the screen is finishing.
        waitUntil(10_000) { camera.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        // The TakePicture extra holds a URI string, and its path names the saved file, which is
        // read back with ImageIO.
        val photo = ImageIO.read(File(Uri.parse(shadowOf(camera).resultIntent.getStringExtra("TakePicture")).path!!))
        assertEquals(listOf(640, 480), listOf(photo.width, photo.height))
        // Each sample sits in the middle of its half (x 100 in the red half, x 540 in the blue
        // half), and the thresholds of 200 and 60 leave room for colour shifts from saving.
        assertTrue(red(photo.getRGB(100, 240)) > 200 && blue(photo.getRGB(100, 240)) < 60)
        assertTrue(blue(photo.getRGB(540, 240)) > 200 && red(photo.getRGB(540, 240)) < 60)
    }

    private fun <T : Activity> start(screen: Class<T>, granted: Boolean = true): T {
        // The permission is granted on the application before the screen is built, so the screen
        // starts with the camera already allowed.
        if (granted) shadowOf(TestSupport.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(screen, Intent(TestSupport.context, screen)).setup().get()
        settle()
        return activity
    }

    /** Taps Scan; the value the screen returns, or null when it is still open after a while. */
    private fun scan(scanner: CameraXScanner, expectValue: Boolean = true): String? {
        scanner.requireViewById<View>(R.id.camera_capture_button).performClick()
        // When a value is expected the wait lasts up to 10 s; when none is, 1 s is enough to show
        // that the screen stays open.
        waitUntil(if (expectValue) 10_000 else 1_000) { scanner.isFinishing }
        if (!scanner.isFinishing) return null
        // Only a finished screen is checked, and it must have set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        return shadowOf(scanner).resultIntent.getStringExtra("ScanValue")
    }

    private fun waitUntil(ms: Long, done: () -> Boolean) {
        // The loop polls against the wall clock: each round runs the main looper's queued tasks,
        // then sleeps 20 ms so work outside the main looper can progress.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * done never turns true, so this just runs the looper for the full 500 ms.
     */
    private fun settle() = waitUntil(500) { false }

    /** The camera sees this picture from now on. */
    private fun see(image: BufferedImage) {
        // nanoTime makes the file names differ, so several pictures within one test never
        // overwrite each other.
        val file = files.newFile("camera${System.nanoTime()}.png")
        ImageIO.write(image, "png", file)
        System.setProperty("camera.image", file.path)
    }

    /** A 640x480 picture with the code in its middle. */
    private fun code(text: String, format: BarcodeFormat): BufferedImage {
        val matrix = MultiFormatWriter().encode(text, format, 400, if (format == BarcodeFormat.QR_CODE) 400 else 160)
        val image = BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB).apply { fill(0, 0, 640, 480, 0xFFFFFF) }
        // Centres the code: a matrix 400 wide starts at x = (640 - 400) / 2 = 120, and one 160
        // high starts at y = (480 - 160) / 2 = 160.
        val left = (640 - matrix.width) / 2
        val top = (480 - matrix.height) / 2
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            // Set bits become black (0) and clear bits white.
            image.setRGB(left + x, top + y, if (matrix[x, y]) 0 else 0xFFFFFF)
        }
        return image
    }

    private fun BufferedImage.fill(x: Int, y: Int, w: Int, h: Int, rgb: Int) {
        for (j in y until y + h) for (i in x until x + w) setRGB(i, j, rgb)
    }

    /**
     * Pulls the 8-bit red channel out of a packed RGB int (0xFF0000 gives 255); blue is the low
     * byte.
     */
    private fun red(rgb: Int) = rgb shr 16 and 255
    private fun blue(rgb: Int) = rgb and 255
}
