/*
 * Stand-in for the buffers a camera device writes into an ImageReader: Robolectric's ImageReader gives images with
 * no planes (legacy graphics) or never returns (native graphics), so the device stand-in hands CameraX these
 * frames instead. A Frame is an android.media.Image (what ImageProxy.getImage() returns to the app) holding the
 * picture's pixels as YUV_420_888 planes or as one JPEG plane; Frame.Proxy is the ImageProxy over it.
 */
package standin.camera;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.Image;

import androidx.camera.core.FlashState;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImmutableImageInfo;
import androidx.camera.core.impl.TagBundle;

import java.nio.ByteBuffer;

final class Frame extends Image {
    private final int format;
    private final int width;
    private final int height;
    private long timestamp;
    private final Plane[] planes;
    private Runnable onClose;

    private Frame(int format, int width, int height, long timestamp, Plane[] planes) {
        this.format = format;
        this.width = width;
        this.height = height;
        this.timestamp = timestamp;
        this.planes = planes;
        mIsImageValid = true;
    }

    /** The picture as a w x h YUV_420_888 stream sees it. */
    static Frame yuv(Picture picture, int w, int h, float zoom, long timestamp) {
        ByteBuffer[] yuv = Picture.toYuv(picture.render(w, h, zoom), w, h);
        // Chroma planes are fully planar, with pixel stride 1 and unpadded rows of (w + 1) / 2
        // bytes; camera buffers may pad rows or interleave U and V with pixel stride 2.
        int cw = (w + 1) / 2;
        return new Frame(ImageFormat.YUV_420_888, w, h, timestamp,
                new Plane[] {new BufferPlane(yuv[0], w, 1), new BufferPlane(yuv[1], cw, 1),
                        new BufferPlane(yuv[2], cw, 1)});
    }

    /** The picture as a w x h JPEG still capture: one plane of JPEG bytes. */
    static Frame jpeg(Picture picture, int w, int h, float zoom, long timestamp) {
        return new Frame(ImageFormat.JPEG, w, h, timestamp,
                new Plane[] {new BufferPlane(ByteBuffer.wrap(picture.jpeg(w, h, zoom)), 0, 0)});
    }

    void setOnClose(Runnable onClose) {
        this.onClose = onClose;
    }

    @Override public int getFormat() { return format; }
    @Override public int getWidth() { return width; }
    @Override public int getHeight() { return height; }
    @Override public long getTimestamp() { return timestamp; }
    @Override public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    @Override public int getTransform() { return 0; }
    @Override public int getScalingMode() { return 0; }

    @Override
    public Plane[] getPlanes() {
        throwISEIfImageIsInvalid();
        return planes.clone();
    }

    @Override
    public synchronized void close() {
        if (!mIsImageValid) return;
        mIsImageValid = false;
        if (onClose != null) onClose.run();
    }

    private static final class BufferPlane extends Plane {
        private final ByteBuffer buffer;
        private final int rowStride;
        private final int pixelStride;

        BufferPlane(ByteBuffer buffer, int rowStride, int pixelStride) {
            this.buffer = buffer;
            this.rowStride = rowStride;
            this.pixelStride = pixelStride;
        }

        @Override public int getRowStride() { return rowStride; }
        @Override public int getPixelStride() { return pixelStride; }
        @Override public ByteBuffer getBuffer() { return buffer; }
    }

    /** The ImageProxy over a Frame, as CameraX wraps an ImageReader's Image. */
    static final class Proxy implements ImageProxy {
        private final Frame frame;
        private final ImageInfo info;
        private Rect cropRect;

        Proxy(Frame frame) {
            this.frame = frame;
            // Rotation is always 0, the sensor-to-buffer matrix identity and the tag bundle empty,
            // set once here rather than from any capture result.
            this.info = ImmutableImageInfo.create(TagBundle.emptyBundle(), frame.getTimestamp(), 0, new Matrix(),
                    FlashState.UNKNOWN);
            this.cropRect = new Rect(0, 0, frame.getWidth(), frame.getHeight());
        }

        @Override public void close() { frame.close(); }
        @Override public Rect getCropRect() { return new Rect(cropRect); }

        @Override
        public void setCropRect(Rect rect) {
            // The rect is copied as given, not clipped to the frame's bounds as Image.setCropRect
            // clips it; null resets it to the whole frame.
            cropRect = rect == null ? new Rect(0, 0, getWidth(), getHeight()) : new Rect(rect);
        }

        @Override public int getFormat() { return frame.getFormat(); }
        @Override public int getHeight() { return frame.getHeight(); }
        @Override public int getWidth() { return frame.getWidth(); }

        @Override
        public PlaneProxy[] getPlanes() {
            Plane[] planes = frame.getPlanes();
            PlaneProxy[] proxies = new PlaneProxy[planes.length];
            for (int i = 0; i < planes.length; i++) {
                Plane plane = planes[i];
                proxies[i] = new PlaneProxy() {
                    @Override public int getRowStride() { return plane.getRowStride(); }
                    @Override public int getPixelStride() { return plane.getPixelStride(); }
                    @Override public ByteBuffer getBuffer() { return plane.getBuffer(); }
                };
            }
            return proxies;
        }

        @Override public ImageInfo getImageInfo() { return info; }
        @Override public Image getImage() { return frame; }
    }
}
