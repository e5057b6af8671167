/*
 * Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning): the library is served, but its native
 * decoder is built for Android (it needs Android's libjnigraphics) and does not load on the JVM here; the stand-in
 * scanner (internal.BarcodeScannerImpl) decodes with ZXing. Only the members called.
 */
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.util.List;

public interface BarcodeScanner extends Closeable {
    /** The barcodes in the image (an empty list when there is none), completed off the calling thread. */
    Task<List<Barcode>> process(InputImage image);

    @Override
    void close();
}
