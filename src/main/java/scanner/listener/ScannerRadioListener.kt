/*
 * On a click, resets the scanner's barcode scanner, but only when the clicked radio button ends up
 * checked.
 */
package scanner.listener

import android.view.View
import android.widget.RadioButton
import com.pj.assetsinventoryscanner.CameraXScanner

class ScannerRadioListener : View.OnClickListener {

    val scanner: CameraXScanner

    constructor(scanner: CameraXScanner) : super() {
        this.scanner = scanner
    }

    override fun onClick(v: View?) {
        // Throws ClassCastException if the listener is attached to a view that is not a
        // RadioButton.
        val rbScanner: RadioButton = v as RadioButton
        if (rbScanner.isChecked)
            scanner.resetBarcodeScanner()
    }
}
