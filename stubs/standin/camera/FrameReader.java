/*
 * Stand-in for the ImageReader behind CameraX's ImageAnalysis and ImageCapture: Robolectric's ImageReader gives
 * images without planes (legacy graphics) or never returns one (native graphics), so the device stand-in's use-case
 * defaults (ImageFileCameraConfig) make CameraX create these readers instead. The device writes Frames into the
 * reader whose Surface a use case's session names, as a camera writes into an ImageReader's Surface.
 */
package standin.camera;

import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageReaderProxyProvider;
import androidx.camera.core.impl.ImageReaderProxy;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

final class FrameReader implements ImageReaderProxy {
    /** Makes a FrameReader where CameraX would make an ImageReader. */
    static final ImageReaderProxyProvider PROVIDER =
            (width, height, format, queueDepth, usage) -> new FrameReader(width, height, format, queueDepth);

    private static final Map<Surface, FrameReader> BY_SURFACE = new ConcurrentHashMap<>();

    private final int width;
    private final int height;
    private final int format;
    private final int maxImages;
    /**
     * A plain Surface with no buffer queue behind it: nothing drawn into it reaches this reader,
     * which the device finds through BY_SURFACE instead.
     */
    private final Surface surface = new Surface();
    private final ArrayDeque<ImageProxy> queued = new ArrayDeque<>();
    private int acquired;
    private boolean closed;
    private OnImageAvailableListener listener;
    private Executor listenerExecutor;

    private FrameReader(int width, int height, int format, int maxImages) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.maxImages = maxImages;
        BY_SURFACE.put(surface, this);
    }

    /** The reader whose Surface this is, or null (a Surface of something else, e.g. a preview). */
    static FrameReader forSurface(Surface surface) {
        return BY_SURFACE.get(surface);
    }

    /**
     * Queues a frame, as the device writes one into the reader. Like an ImageReader's buffer queue, it holds at most
     * maxImages frames queued or acquired: a frame that finds it full is dropped and false returned.
     */
    boolean write(Frame frame) {
        OnImageAvailableListener l;
        Executor e;
        synchronized (this) {
            if (closed || queued.size() + acquired >= maxImages) {
                frame.close();
                return false;
            }
            queued.add(new Frame.Proxy(frame));
            l = listener;
            e = listenerExecutor;
        }
        if (l != null) e.execute(() -> l.onImageAvailable(this));
        return true;
    }

    private synchronized void release() {
        acquired--;
    }

    private synchronized ImageProxy acquire(ImageProxy image) {
        if (image == null) return null;
        acquired++;
        ((Frame) image.getImage()).setOnClose(this::release);
        return image;
    }

    /**
     * With maxImages already acquired, write queues nothing, so this returns null where
     * ImageReader throws IllegalStateException.
     */
    @Override
    public synchronized ImageProxy acquireLatestImage() {
        while (queued.size() > 1) queued.removeFirst().close();
        return acquire(queued.pollFirst());
    }

    @Override
    public synchronized ImageProxy acquireNextImage() {
        return acquire(queued.pollFirst());
    }

    @Override
    public synchronized void close() {
        closed = true;
        while (!queued.isEmpty()) queued.removeFirst().close();
        BY_SURFACE.remove(surface);
    }

    @Override public int getHeight() { return height; }
    @Override public int getWidth() { return width; }
    @Override public int getImageFormat() { return format; }
    @Override public int getMaxImages() { return maxImages; }
    @Override public Surface getSurface() { return surface; }

    @Override
    public synchronized void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor) {
        this.listener = listener;
        this.listenerExecutor = executor;
    }

    @Override
    public synchronized void clearOnImageAvailableListener() {
        listener = null;
        listenerExecutor = null;
    }
}
