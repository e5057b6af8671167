/*
 * Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common), for the barcode scanning stand-in: ML Kit's
 * barcode scanning is served, but its native decoder is built for Android (it needs Android's libjnigraphics) and
 * does not load on the JVM here, so com.google.mlkit:barcode-scanning is not on the class path. The
 * image is kept as given; BarcodeScannerImpl reads its pixels. Only the members the app and the scanner call.
 */
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.media.Image;

public class InputImage {
    public static final int IMAGE_FORMAT_BITMAP = -1;
    public static final int IMAGE_FORMAT_YUV_420_888 = ImageFormat.YUV_420_888;

    private final Image mediaImage;
    private final Bitmap bitmap;
    private final int width;
    private final int height;
    private final int rotationDegrees;

    private InputImage(Image mediaImage, Bitmap bitmap, int width, int height, int rotationDegrees) {
        if (rotationDegrees % 90 != 0 || rotationDegrees < 0 || rotationDegrees > 270) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        this.mediaImage = mediaImage;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.rotationDegrees = rotationDegrees;
    }

    /** A camera image (YUV_420_888 or JPEG) and the clockwise rotation that makes it upright. */
    public static InputImage fromMediaImage(Image image, int rotationDegrees) {
        int format = image.getFormat();
        if (format != ImageFormat.YUV_420_888 && format != ImageFormat.JPEG) {
            throw new IllegalArgumentException("Only JPEG and YUV_420_888 are supported now");
        }
        return new InputImage(image, null, image.getWidth(), image.getHeight(), rotationDegrees);
    }

    public static InputImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new InputImage(null, bitmap, bitmap.getWidth(), bitmap.getHeight(), rotationDegrees);
    }

    public Image getMediaImage() { return mediaImage; }
    public Bitmap getBitmapInternal() { return bitmap; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getRotationDegrees() { return rotationDegrees; }

    public int getFormat() {
        return mediaImage != null ? mediaImage.getFormat() : IMAGE_FORMAT_BITMAP;
    }
}
