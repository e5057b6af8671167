/*
 * Stand-in for the camera device: there is none here (and the served camera-camera2 backend does not get past its
 * start under Robolectric). This is the one back camera CameraX is given (see ImageFileCameraConfig). It sees the
 * image file named by the system property camera.image (Picture): while use cases are attached it writes a frame
 * of it 15 times a second into the repeating outputs of the active ones (ImageAnalysis's reader; a preview Surface
 * is painted when one is given), and a still capture writes a JPEG of it into ImageCapture's reader. Zoom crops the
 * picture's centre; torch, flash mode and focus are kept as states. The rest of CameraX runs as served.
 */
package standin.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.TorchState;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.EncoderProfilesProvider;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.core.internal.ImmutableZoomState;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class ImageFileCamera implements CameraInternal {
    static final String ID = "0";
    private static final String TAG = "ImageFileCamera";
    /**
     * 1000 / 15 is integer division, giving 66 ms; frames are scheduled with a fixed delay after
     * each one's rendering, so the rate stays somewhat under 15 a second.
     */
    private static final long FRAME_MS = 1000 / 15;
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 4f;

    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    private final Set<UseCase> attached = Collections.synchronizedSet(new LinkedHashSet<>());
    private final Set<UseCase> active = Collections.synchronizedSet(new LinkedHashSet<>());
    private final LiveDataObservable<State> state = new LiveDataObservable<>();
    private final Info info = new Info();
    private final Control control = new Control();
    private ScheduledFuture<?> frames;
    private String lastError;

    ImageFileCamera() {
        state.postValue(State.CLOSED);
    }

    // ---- CameraInternal: use cases and state ----

    @Override
    public void attachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            if (attached.add(useCase)) {
                useCase.onSessionStart();
                useCase.onCameraControlReady();
            }
        }
        open();
    }

    @Override
    public void detachUseCases(Collection<UseCase> useCases) {
        for (UseCase useCase : useCases) {
            active.remove(useCase);
            if (attached.remove(useCase)) useCase.onSessionStop();
        }
        if (attached.isEmpty()) close();
    }

    @Override public void onUseCaseActive(UseCase useCase) { active.add(useCase); }
    @Override public void onUseCaseInactive(UseCase useCase) { active.remove(useCase); }
    /**
     * Nothing to do on update or reset: writeFrames reads each use case's session config anew on
     * every frame rather than rebuilding a capture session.
     */
    @Override public void onUseCaseUpdated(UseCase useCase) { }
    @Override public void onUseCaseReset(UseCase useCase) { }

    @Override
    public synchronized void open() {
        // The state goes straight to OPEN, with no OPENING step, and only while a use case is
        // attached; a second open while frames run does nothing.
        if (attached.isEmpty() || frames != null) return;
        setState(State.OPEN, CameraState.Type.OPEN);
        frames = thread.scheduleWithFixedDelay(this::writeFrames, 0, FRAME_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void close() {
        if (frames == null) return;
        frames.cancel(false);
        frames = null;
        setState(State.CLOSED, CameraState.Type.CLOSED);
        // A closed camera forgets its zoom and torch, as a device's does.
        info.set(info.zoomState, ImmutableZoomState.create(MIN_ZOOM, MAX_ZOOM, MIN_ZOOM, 0f));
        info.set(info.torchState, TorchState.OFF);
    }

    @Override
    public ListenableFuture<Void> release() {
        close();
        // RELEASED follows CLOSED directly, with no RELEASING step in between.
        state.postValue(State.RELEASED);
        return Futures.immediateFuture(null);
    }

    private void setState(State internal, CameraState.Type type) {
        state.postValue(internal);
        info.set(info.cameraState, CameraState.create(type));
    }

    @Override public Observable<State> getCameraState() { return state; }
    @Override public CameraControlInternal getCameraControlInternal() { return control; }
    @Override public CameraInfoInternal getCameraInfoInternal() { return info; }

    // ---- the device: frames and stills ----

    /** One frame into every repeating output of the active use cases. */
    private void writeFrames() {
        try {
            Picture picture = Picture.current();
            float zoom = info.zoomState.getValue().getZoomRatio();
            List<UseCase> useCases;
            synchronized (active) {
                useCases = new ArrayList<>(active);
            }
            for (UseCase useCase : useCases) {
                if (!attached.contains(useCase)) continue;
                for (DeferrableSurface output : useCase.getSessionConfig().getRepeatingCaptureConfig().getSurfaces()) {
                    Surface surface = ready(output);
                    if (surface == null) continue;
                    FrameReader reader = FrameReader.forSurface(surface);
                    if (reader != null) {
                        reader.write(frame(picture, reader, zoom));
                    } else {
                        paint(surface, picture, output.getPrescribedSize(), zoom);
                    }
                }
            }
            // Only callbacks added through addSessionCaptureCallback hear of each frame, with the
            // default id and an empty result; the capture callbacks in the use cases' repeating
            // configs are never called.
            for (Map.Entry<CameraCaptureCallback, Executor> e : info.sessionCallbacks.entrySet()) {
                e.getValue().execute(() ->
                        e.getKey().onCaptureCompleted(CaptureConfig.DEFAULT_ID, CameraCaptureResult.EmptyCameraCaptureResult.create()));
            }
        } catch (RuntimeException e) {
            String error = String.valueOf(e.getMessage());
            if (!error.equals(lastError)) Log.e(TAG, "frames not written", e);   // once, not 15 times a second
            lastError = error;
            return;
        }
        lastError = null;
    }

    private static Frame frame(Picture picture, FrameReader reader, float zoom) {
        long now = System.nanoTime();
        // A reader of any other format, PRIVATE included, receives YUV_420_888 frames.
        return reader.getImageFormat() == ImageFormat.JPEG
                ? Frame.jpeg(picture, reader.getWidth(), reader.getHeight(), zoom, now)
                : Frame.yuv(picture, reader.getWidth(), reader.getHeight(), zoom, now);
    }

    /** The output's Surface once its owner has given it, else null (e.g. a PreviewView that never shows). */
    private static Surface ready(DeferrableSurface output) {
        ListenableFuture<Surface> surface = output.getSurface();
        if (!surface.isDone()) return null;
        try {
            return surface.get();
        } catch (Exception e) {
            return null;
        }
    }

    /** A preview Surface (not one of ours): the picture drawn on it, as far as this Surface can draw. */
    private static void paint(Surface surface, Picture picture, Size size, float zoom) {
        try {
            if (!surface.isValid()) return;
            int w = size.getWidth(), h = size.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(picture.render(w, h, zoom), w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException e) {
            Log.w(TAG, "preview not painted: " + e);
        }
    }

    /** Still captures: each CaptureConfig gets a JPEG (or YUV) of the picture in its outputs. */
    private ListenableFuture<List<Void>> capture(List<CaptureConfig> requests) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            thread.execute(() -> {
                List<Void> done = new ArrayList<>();
                for (CaptureConfig request : requests) {
                    int id = request.getId();
                    List<CameraCaptureCallback> callbacks = request.getCameraCaptureCallbacks();
                    for (CameraCaptureCallback c : callbacks) c.onCaptureStarted(id);
                    try {
                        Picture picture = Picture.current();
                        float zoom = info.zoomState.getValue().getZoomRatio();
                        for (DeferrableSurface output : request.getSurfaces()) {
                            Surface surface = ready(output);
                            FrameReader reader = surface == null ? null : FrameReader.forSurface(surface);
                            if (reader == null) throw new IllegalStateException("capture output not ready: " + output);
                            if (!reader.write(frame(picture, reader, zoom))) {
                                throw new IllegalStateException("capture output full: " + output);
                            }
                        }
                    } catch (RuntimeException e) {
                        for (CameraCaptureCallback c : callbacks) {
                            c.onCaptureFailed(id, new CameraCaptureFailure(CameraCaptureFailure.Reason.ERROR));
                        }
                        // One failed request fails the whole future: requests after it are never
                        // started and get no callbacks, though frames already written stay in
                        // their readers.
                        completer.setException(new ImageCaptureException(
                                ImageCapture.ERROR_CAPTURE_FAILED, e.getMessage(), e));
                        return;
                    }
                    for (CameraCaptureCallback c : callbacks) {
                        c.onCaptureCompleted(id, CameraCaptureResult.EmptyCameraCaptureResult.create());
                    }
                    done.add(null);
                }
                completer.set(done);
            });
            return "still capture";
        });
    }

    // ---- CameraInfo ----

    final class Info implements CameraInfoInternal {
        final MutableLiveData<ZoomState> zoomState =
                new MutableLiveData<>(ImmutableZoomState.create(MIN_ZOOM, MAX_ZOOM, MIN_ZOOM, 0f));
        final MutableLiveData<Integer> torchState = new MutableLiveData<>(TorchState.OFF);
        final MutableLiveData<CameraState> cameraState =
                new MutableLiveData<>(CameraState.create(CameraState.Type.CLOSED));
        final Map<CameraCaptureCallback, Executor> sessionCallbacks = new ConcurrentHashMap<>();

        /** LiveData values are set at once on the main thread and posted from others, as CameraX's own do. */
        <T> void set(MutableLiveData<T> data, T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) data.setValue(value);
            else data.postValue(value);
        }

        @Override public String getCameraId() { return ID; }
        @Override public int getLensFacing() { return CameraSelector.LENS_FACING_BACK; }
        /**
         * Both always 0: the sensor and the picture are taken as upright, whatever relative
         * rotation is asked for.
         */
        @Override public int getSensorRotationDegrees() { return 0; }
        @Override public int getSensorRotationDegrees(int relativeRotation) { return 0; }
        @Override public boolean hasFlashUnit() { return true; }
        @Override public LiveData<Integer> getTorchState() { return torchState; }
        @Override public LiveData<ZoomState> getZoomState() { return zoomState; }
        @Override public LiveData<CameraState> getCameraState() { return cameraState; }
        @Override public String getImplementationType() { return TAG; }

        @Override
        public ExposureState getExposureState() {
            return new ExposureState() {
                @Override public int getExposureCompensationIndex() { return 0; }
                @Override public Range<Integer> getExposureCompensationRange() { return new Range<>(0, 0); }
                @Override public Rational getExposureCompensationStep() { return Rational.ZERO; }
                @Override public boolean isExposureCompensationSupported() { return false; }
            };
        }

        /** No camera2 characteristics: this device is not a camera2 device. */
        @Override public Object getCameraCharacteristics() { return this; }
        @Override public Object getPhysicalCameraCharacteristics(String physicalCameraId) { return null; }

        @Override
        public void addSessionCaptureCallback(Executor executor, CameraCaptureCallback callback) {
            sessionCallbacks.put(callback, executor);
        }

        @Override
        public void removeSessionCaptureCallback(CameraCaptureCallback callback) {
            sessionCallbacks.remove(callback);
        }

        @Override public Quirks getCameraQuirks() { return new Quirks(Collections.emptyList()); }
        @Override public EncoderProfilesProvider getEncoderProfilesProvider() { return EncoderProfilesProvider.EMPTY; }
        @Override public Timebase getTimebase() { return Timebase.UPTIME; }

        @Override
        public Set<Integer> getSupportedOutputFormats() {
            return Set.of(ImageFormat.YUV_420_888, ImageFormat.JPEG,
                    ImageFormat.PRIVATE);
        }

        /** The sensor is the picture: its size is the one output size, in every format. */
        @Override
        public List<Size> getSupportedResolutions(int format) {
            return List.of(Picture.current().size());
        }

        @Override public List<Size> getSupportedHighResolutions(int format) { return List.of(); }
        @Override public Set<DynamicRange> getSupportedDynamicRanges() { return Set.of(DynamicRange.SDR); }
        @Override public boolean isHighSpeedSupported() { return false; }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRanges() { return Set.of(); }
        @Override public Set<Range<Integer>> getSupportedHighSpeedFrameRateRangesFor(Size size) { return Set.of(); }
        @Override public List<Size> getSupportedHighSpeedResolutions() { return List.of(); }
        @Override public List<Size> getSupportedHighSpeedResolutionsFor(Range<Integer> fpsRange) { return List.of(); }

        @Override
        public Rect getSensorRect() {
            Size size = Picture.current().size();
            return new Rect(0, 0, size.getWidth(), size.getHeight());
        }

        @Override public boolean isPreviewStabilizationSupported() { return false; }
        @Override public boolean isVideoStabilizationSupported() { return false; }
    }

    // ---- CameraControl ----

    final class Control implements CameraControlInternal {
        private int flashMode = ImageCapture.FLASH_MODE_OFF;
        private boolean zslDisabled;
        private Config interop = OptionsBundle.emptyBundle();

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            // Succeeds even while the camera is closed, where CameraX's torch control fails with
            // the camera inactive.
            info.set(info.torchState, torch ? TorchState.ON : TorchState.OFF);
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            // Completes at once and never cancels an earlier call, where CameraX's zoom completes
            // only once a capture result shows the new ratio.
            if (ratio < MIN_ZOOM || ratio > MAX_ZOOM) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested zoomRatio " + ratio + " is not within valid range [" + MIN_ZOOM + " , " + MAX_ZOOM + "]"));
            }
            float linear = (1f / ratio - 1f / MIN_ZOOM) / (1f / MAX_ZOOM - 1f / MIN_ZOOM);
            info.set(info.zoomState, ImmutableZoomState.create(ratio, MAX_ZOOM, MIN_ZOOM, linear));
            return Futures.immediateFuture(null);
        }

        @Override
        public ListenableFuture<Void> setLinearZoom(float linear) {
            if (linear < 0f || linear > 1f) {
                return Futures.immediateFailedFuture(new IllegalArgumentException(
                        "Requested linearZoom " + linear + " is not within valid range [0..1]"));
            }
            return setZoomRatio(1f / (1f / MIN_ZOOM + linear * (1f / MAX_ZOOM - 1f / MIN_ZOOM)));
        }

        /** A picture on a file is always in focus. */
        @Override
        public ListenableFuture<FocusMeteringResult> startFocusAndMetering(FocusMeteringAction action) {
            return Futures.immediateFuture(FocusMeteringResult.create(true));
        }

        @Override public ListenableFuture<Void> cancelFocusAndMetering() { return Futures.immediateFuture(null); }

        @Override
        public ListenableFuture<Integer> setExposureCompensationIndex(int exposure) {
            return Futures.immediateFailedFuture(new IllegalArgumentException("exposure compensation is not supported"));
        }

        @Override
        public ListenableFuture<List<Void>> submitStillCaptureRequests(List<CaptureConfig> captureConfigs,
                int captureMode, int flashType) {
            // captureMode and flashType are ignored, and no flash mode changes the picture.
            return capture(captureConfigs);
        }

        @Override public int getFlashMode() { return flashMode; }
        @Override public void setFlashMode(int flashMode) { this.flashMode = flashMode; }
        /**
         * No ZSL session is ever set up: these calls ignore the builder, and the disabled flag is
         * only stored.
         */
        @Override public void addZslConfig(SessionConfig.Builder sessionConfigBuilder) { }
        @Override public void clearZslConfig() { }
        @Override public void setZslDisabledByUserCaseConfig(boolean disabled) { zslDisabled = disabled; }
        @Override public boolean isZslDisabledByByUserCaseConfig() { return zslDisabled; }
        @Override public SessionConfig getSessionConfig() { return SessionConfig.defaultEmptySessionConfig(); }

        @Override public void addInteropConfig(Config config) { interop = Config.mergeConfigs(interop, config); }
        @Override public void clearInteropConfig() { interop = OptionsBundle.emptyBundle(); }
        @Override public Config getInteropConfig() { return interop; }
    }
}
