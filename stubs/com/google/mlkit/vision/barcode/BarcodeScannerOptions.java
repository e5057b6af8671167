/*
 * Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning): the library is served, but its
 * native decoder is built for Android (it needs Android's libjnigraphics) and does not load on the JVM here. The
 * formats are Barcode.FORMAT_* bits, OR-ed; FORMAT_ALL_FORMATS (0) means every format. Only the members
 * called.
 */
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    final int formats;

    private BarcodeScannerOptions(int formats) {
        this.formats = formats;
    }

    public static class Builder {
        private int formats;

        public Builder setBarcodeFormats(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) all |= f;
            formats = all;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BarcodeScannerOptions && ((BarcodeScannerOptions) o).formats == formats;
    }

    @Override
    public int hashCode() {
        return formats;
    }
}
