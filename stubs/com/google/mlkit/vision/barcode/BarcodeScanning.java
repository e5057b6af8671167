/*
 * Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning): its native decoder does not load here,
 * so the client it gives decodes with ZXing (internal.BarcodeScannerImpl). Only the members called.
 */
package com.google.mlkit.vision.barcode;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

public class BarcodeScanning {
    private BarcodeScanning() { }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(options.formats);
    }
}
