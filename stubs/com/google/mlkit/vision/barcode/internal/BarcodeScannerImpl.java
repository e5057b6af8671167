/*
 * Stand-in for ML Kit's barcode scanner (com.google.mlkit:barcode-scanning, the client BarcodeScanning.getClient
 * gives): the library is served, but its native decoder is built for Android (it needs Android's libjnigraphics) and
 * does not load on the JVM here, so this one hands the decoding to ZXing
 * (com.google.zxing:core). process() reads the image's pixels at once (the Y plane of a YUV_420_888 image, a JPEG
 * image's decoded pixels, or a Bitmap's), turns them upright by the image's rotation, and decodes them on a worker
 * thread for the formats asked; the Task gives every barcode found, or an empty list. Only the members called.
 */
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class BarcodeScannerImpl implements BarcodeScanner {
    /** ML Kit's format bits and ZXing's formats, one for one. */
    private static final Map<Integer, BarcodeFormat> FORMATS = new LinkedHashMap<>();

    static {
        FORMATS.put(Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128);
        FORMATS.put(Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39);
        FORMATS.put(Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93);
        FORMATS.put(Barcode.FORMAT_CODABAR, BarcodeFormat.CODABAR);
        FORMATS.put(Barcode.FORMAT_DATA_MATRIX, BarcodeFormat.DATA_MATRIX);
        FORMATS.put(Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13);
        FORMATS.put(Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8);
        FORMATS.put(Barcode.FORMAT_ITF, BarcodeFormat.ITF);
        FORMATS.put(Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE);
        FORMATS.put(Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A);
        FORMATS.put(Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E);
        FORMATS.put(Barcode.FORMAT_PDF417, BarcodeFormat.PDF_417);
        FORMATS.put(Barcode.FORMAT_AZTEC, BarcodeFormat.AZTEC);
    }

    private static final Executor WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-scanner");
        t.setDaemon(true);
        return t;
    });

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private volatile boolean closed;

    /** A scanner for the Barcode.FORMAT_* bits given (0: every format). */
    public BarcodeScannerImpl(int formats) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
            if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & e.getKey()) != 0) wanted.add(e.getValue());
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // A GS1-128 code reads "]C1..." (its symbology identifier), as the app expects of ML Kit.
        hints.put(DecodeHintType.ASSUME_GS1, Boolean.TRUE);
    }

    @Override
    public Task<List<Barcode>> process(InputImage image) {
        TaskCompletionSource<List<Barcode>> result = new TaskCompletionSource<>();
        if (closed) {
            // ML Kit fails a closed detector's task with an MlKitException that carries this
            // message, not with an IllegalStateException.
            result.setException(new IllegalStateException("This detector is already closed!"));
            return result.getTask();
        }
        Luminance luminance;
        try {
            // The pixels are copied before process returns, so the caller can close the Image
            // right after the call; ML Kit reads the image later and needs it open until the task
            // completes.
            luminance = Luminance.of(image).upright(image.getRotationDegrees());
        } catch (RuntimeException e) {
            result.setException(e);
            return result.getTask();
        }
        WORKER.execute(() -> {
            try {
                result.setResult(decode(luminance));
            } catch (RuntimeException e) {
                result.setException(e);
            }
        });
        return result.getTask();
    }

    @Override
    public void close() {
        closed = true;
    }

    private List<Barcode> decode(Luminance image) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                image.y, image.width, image.height, 0, 0, image.width, image.height, false);
        Result[] results = decode(new BinaryBitmap(new HybridBinarizer(source)));
        if (results.length == 0) results = decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        List<Barcode> barcodes = new ArrayList<>();
        for (Result r : results) {
            int format = Barcode.FORMAT_UNKNOWN;
            for (Map.Entry<Integer, BarcodeFormat> e : FORMATS.entrySet()) {
                if (e.getValue() == r.getBarcodeFormat()) format = e.getKey();
            }
            barcodes.add(new Barcode(r.getText(), format, valueType(r)));
        }
        return barcodes;
    }

    private Result[] decode(BinaryBitmap bitmap) {
        try {
            return new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            return new Result[0];
        }
    }

    /** ML Kit's value type for what ZXing's result parser makes of the text. */
    private static int valueType(Result r) {
        // No ZXing result type maps to TYPE_DRIVER_LICENSE or TYPE_UNKNOWN, so a licence PDF417
        // that ML Kit reports as TYPE_DRIVER_LICENSE comes back as TYPE_TEXT, like plain text.
        switch (ResultParser.parseResult(r).getType()) {
            case ADDRESSBOOK: return Barcode.TYPE_CONTACT_INFO;
            case EMAIL_ADDRESS: return Barcode.TYPE_EMAIL;
            case ISBN: return Barcode.TYPE_ISBN;
            case TEL: return Barcode.TYPE_PHONE;
            case PRODUCT: return Barcode.TYPE_PRODUCT;
            case SMS: return Barcode.TYPE_SMS;
            case URI: return Barcode.TYPE_URL;
            case WIFI: return Barcode.TYPE_WIFI;
            case GEO: return Barcode.TYPE_GEO;
            case CALENDAR: return Barcode.TYPE_CALENDAR_EVENT;
            default: return Barcode.TYPE_TEXT;
        }
    }

    /** The image's luminance, one byte a pixel, row by row. */
    private static final class Luminance {
        final byte[] y;
        final int width;
        final int height;

        Luminance(byte[] y, int width, int height) {
            this.y = y;
            this.width = width;
            this.height = height;
        }

        static Luminance of(InputImage input) {
            Image image = input.getMediaImage();
            if (image != null && image.getFormat() == ImageFormat.YUV_420_888) return ofYPlane(image);
            if (image != null) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer().duplicate();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                try {
                    BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(jpeg));
                    if (decoded == null) throw new IllegalArgumentException("image is not a JPEG");
                    int w = decoded.getWidth(), h = decoded.getHeight();
                    return ofArgb(decoded.getRGB(0, 0, w, h, null, 0, w), w, h);
                } catch (IOException e) {
                    throw new IllegalArgumentException("JPEG image not decoded", e);
                }
            }
            Bitmap bitmap = input.getBitmapInternal();
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int[] argb = new int[w * h];
            bitmap.getPixels(argb, 0, w, 0, 0, w, h);
            return ofArgb(argb, w, h);
        }

        private static Luminance ofYPlane(Image image) {
            Image.Plane plane = image.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer().duplicate();
            int w = image.getWidth(), h = image.getHeight();
            int rowStride = plane.getRowStride(), pixelStride = plane.getPixelStride();
            byte[] y = new byte[w * h];
            for (int j = 0; j < h; j++) {
                for (int i = 0; i < w; i++) y[j * w + i] = buffer.get(j * rowStride + i * pixelStride);
            }
            return new Luminance(y, w, h);
        }

        private static Luminance ofArgb(int[] argb, int w, int h) {
            byte[] y = new byte[w * h];
            for (int i = 0; i < y.length; i++) {
                int c = argb[i], a = c >>> 24;
                int lum = ((c >> 16 & 255) * 77 + (c >> 8 & 255) * 150 + (c & 255) * 29 + 128) >> 8;
                y[i] = (byte) ((lum * a + 255 * (255 - a)) / 255);
            }
            return new Luminance(y, w, h);
        }

        /** Turned clockwise by rotationDegrees, which makes the camera's image upright. */
        Luminance upright(int rotationDegrees) {
            if (rotationDegrees == 0) return this;
            boolean swap = rotationDegrees == 90 || rotationDegrees == 270;
            int w = swap ? height : width, h = swap ? width : height;
            byte[] out = new byte[y.length];
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int x, yy;
                    if (rotationDegrees == 90) { x = height - 1 - j; yy = i; }
                    else if (rotationDegrees == 180) { x = width - 1 - i; yy = height - 1 - j; }
                    else { x = j; yy = width - 1 - i; }
                    out[yy * w + x] = y[j * width + i];
                }
            }
            return new Luminance(out, w, h);
        }
    }
}
