/*
 * When its radio button is checked, replaces the scanner's barcode reader with one limited to four
 * linear formats.
 */
package scanner.listener

import android.view.View
import android.widget.RadioButton
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.pj.assetsinventoryscanner.CameraXScanner

class ScannerRadioOptionsListener : View.OnClickListener {

    val scanner: CameraXScanner

    constructor(owner: CameraXScanner) : super() {
        scanner = owner
    }

    override fun onClick(v: View?) {
        val rb: RadioButton = v as RadioButton
        if (rb.isChecked) {
            // Closes any current reader before the new one takes its place; a null reader skips
            // this step.
            scanner.barcodeScanner?.close()
            // The format constants are bit flags, so OR-ing Code 128, Code 93, Code 39 and Codabar
            // builds one mask that accepts all four.
            var format = Barcode.FORMAT_CODE_128
            for (form in intArrayOf(Barcode.FORMAT_CODE_93, Barcode.FORMAT_CODE_39, Barcode.FORMAT_CODABAR))
                format = format or form

            scanner.barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(format).build()) as BarcodeScannerImpl
        }
    }
}
