/*
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): the library is served, but its native
 * decoder is built for Android (it needs Android's libjnigraphics) and does not load on the JVM here, so the client
 * it gives decodes with ZXing (internal.BarcodeScannerImpl). Only the members called.
 */
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public class BarcodeScanning {
    private BarcodeScanning() { }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(options.formats);
    }
}
