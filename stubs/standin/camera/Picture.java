/*
 * Stand-in for the camera device's sensor. There is no camera device here, so what the device "sees" is an image
 * file: the system property camera.image names a PNG or JPEG file; when it is unset the device sees a plain grey
 * 640x480 picture with no barcode. The file is decoded on the JVM (javax.imageio), so its pixels are real whatever
 * Robolectric's graphics mode (its ImageReader carries no pixels in either mode).
 */
package standin.camera;

import android.util.Size;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/** One decoded picture: ARGB pixels, and the file's own bytes when the file is a JPEG. */
final class Picture {
    /** The setting: path of the PNG/JPEG file the camera sees. */
    static final String SETTING = "camera.image";
    static final int GREY = 0xFF808080;

    final String key;
    final int width;
    final int height;
    final int[] argb;
    final byte[] fileJpeg;

    private static Picture cached;

    private Picture(String key, int width, int height, int[] argb, byte[] fileJpeg) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.argb = argb;
        this.fileJpeg = fileJpeg;
    }

    /** The picture the setting names now (read again when the setting or the file changes). */
    static synchronized Picture current() {
        String path = System.getProperty(SETTING, "");
        File file = new File(path);
        // Rewriting the file under the same path changes its modification time or length, so the
        // key changes and the next call decodes the file again.
        String key = path.isEmpty() ? "" : path + "@" + file.lastModified() + "/" + file.length();
        if (cached != null && cached.key.equals(key)) return cached;
        if (path.isEmpty()) {
            int[] grey = new int[640 * 480];
            Arrays.fill(grey, GREY);
            cached = new Picture(key, 640, 480, grey, null);
            return cached;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) throw new IOException("not a PNG or JPEG file");
            int w = image.getWidth(), h = image.getHeight();
            int[] px = image.getRGB(0, 0, w, h, null, 0, w);
            // Transparent pixels are blended over white because frames carry no alpha: a black
            // pixel with alpha 128 becomes grey 127, from (0*128 + 255*127)/255.
            for (int i = 0; i < px.length; i++) px[i] = overWhite(px[i]);
            boolean jpeg = bytes.length > 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8;
            cached = new Picture(key, w, h, px, jpeg ? bytes : null);
            return cached;
        } catch (IOException e) {
            throw new IllegalStateException(SETTING + "=" + path + ": cannot read it (" + e + ")", e);
        }
    }

    Size size() {
        return new Size(width, height);
    }

    private static int overWhite(int c) {
        int a = c >>> 24;
        if (a == 255) return c;
        int r = ((c >> 16 & 255) * a + 255 * (255 - a)) / 255;
        int g = ((c >> 8 & 255) * a + 255 * (255 - a)) / 255;
        int b = ((c & 255) * a + 255 * (255 - a)) / 255;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }

    /**
     * The picture as a w x h stream sees it at the given zoom: the centre 1/zoom of the picture, fitted into w x h
     * (aspect ratio kept, grey around), nearest pixel. At zoom 1 and the picture's own size it is the picture.
     */
    int[] render(int w, int h, float zoom) {
        // This returns the cached array itself, not a copy, so writing to it would change every
        // later frame.
        if (w == width && h == height && zoom <= 1f) return argb;
        double cw = width / Math.max(1f, zoom), ch = height / Math.max(1f, zoom);
        double cx = (width - cw) / 2, cy = (height - ch) / 2;
        double scale = Math.min(w / cw, h / ch);
        double ox = (w - cw * scale) / 2, oy = (h - ch * scale) / 2;
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            double sy = (y + 0.5 - oy) / scale;
            for (int x = 0; x < w; x++) {
                double sx = (x + 0.5 - ox) / scale;
                out[y * w + x] = sx < 0 || sy < 0 || sx >= cw || sy >= ch ? GREY
                        : argb[(int) (cy + sy) * width + (int) (cx + sx)];
            }
        }
        return out;
    }

    /** YUV_420_888 planes (Y, U, V; pixel stride 1, row strides w, (w+1)/2, (w+1)/2), BT.601 full range. */
    static ByteBuffer[] toYuv(int[] px, int w, int h) {
        int cw = (w + 1) / 2, ch = (h + 1) / 2;
        byte[] y = new byte[w * h], u = new byte[cw * ch], v = new byte[cw * ch];
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = px[j * w + i], r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
                // The integer BT.601 weights are out of 256. White (255,255,255) gives Y 255 and U
                // and V 128, from (256*255+128)>>8 and a zero chroma sum. Chroma takes the
                // top-left pixel of each 2x2 block rather than an average.
                y[j * w + i] = (byte) ((77 * r + 150 * g + 29 * b + 128) >> 8);
                if ((i & 1) == 0 && (j & 1) == 0) {
                    u[(j / 2) * cw + i / 2] = (byte) (((-43 * r - 85 * g + 128 * b + 128) >> 8) + 128);
                    v[(j / 2) * cw + i / 2] = (byte) (((128 * r - 107 * g - 21 * b + 128) >> 8) + 128);
                }
            }
        }
        return new ByteBuffer[] {ByteBuffer.wrap(y), ByteBuffer.wrap(u), ByteBuffer.wrap(v)};
    }

    /** A JPEG of the picture as a w x h stream sees it: the file itself when it is a JPEG of that size at zoom 1. */
    byte[] jpeg(int w, int h, float zoom) {
        if (fileJpeg != null && w == width && h == height && zoom <= 1f) return fileJpeg;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, w, h, render(w, h, zoom), 0, w);
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(0.95f);
            writer.setOutput(stream);
            writer.write(null, new IIOImage(image, null, null), param);
        } catch (IOException e) {
            throw new IllegalStateException("JPEG encoding failed", e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }
}
