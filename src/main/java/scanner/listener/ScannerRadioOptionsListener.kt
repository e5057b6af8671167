package scanner.listener

import android.view.View
import android.widget.RadioButton
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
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
            // The old scanner is closed before a new one replaces it.
            scanner.barcodeScanner?.close()
            // Combine the format flags 1, 4, 2 and 8
            var format = 1
            // 1 or 4 or 2 or 8 gives 15, which is passed to ScanOptions.
            for (form in intArrayOf(4, 2, 8))
                format = format or form

            scanner.barcodeScanner = BarcodeScanning.getClient(BarcodeScannerOptions.Builder().setBarcodeFormats(format).build()) as BarcodeScannerImpl
        }
    }
}
