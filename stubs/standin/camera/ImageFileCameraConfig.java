/*
 * Stand-in for camera-camera2's CameraXConfig (Camera2Config): there is no camera device here, and the camera2
 * backend does not start under Robolectric. This provider gives CameraX the device stand-in instead: one back
 * camera (ImageFileCamera) that sees the image file named by the system property camera.image. Everything above
 * it (ProcessCameraProvider, binding, use cases, ImageAnalysis, ImageCapture and its JPEG/file pipeline) is the
 * served CameraX. CameraX finds this class the way it finds Camera2Config on a device: by the meta-data
 * "androidx.camera.core.impl.MetadataHolderService.DEFAULT_CONFIG_PROVIDER" of the service
 * androidx.camera.core.impl.MetadataHolderService in the app's manifest.
 */
package standin.camera;

import android.util.Size;

import androidx.camera.core.CameraIdentifier;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.AttachedSurfaceInfo;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ConstantObservable;
import androidx.camera.core.impl.ImageAnalysisConfig;
import androidx.camera.core.impl.ImageCaptureConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamSpec;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImageFileCameraConfig implements CameraXConfig.Provider {

    @Override
    public CameraXConfig getCameraXConfig() {
        return new CameraXConfig.Builder()
                .setCameraFactoryProvider((context, threadConfig, limiter, retryTimeout, config, calculator) ->
                        new Factory())
                .setDeviceSurfaceManagerProvider((context, cameraManager, cameraIds) -> new SurfaceManager())
                .setUseCaseConfigFactoryProvider(context -> new UseCaseDefaults())
                .build();
    }

    /** The device's cameras: one, the back camera "0". */
    static final class Factory implements CameraFactory {
        private final ImageFileCamera camera = new ImageFileCamera();
        private final Coordinator coordinator = new Coordinator();

        @Override
        public CameraInternal getCamera(String cameraId) {
            if (!ImageFileCamera.ID.equals(cameraId)) throw new IllegalArgumentException("no camera " + cameraId);
            return camera;
        }

        @Override public Set<String> getAvailableCameraIds() { return Set.of(ImageFileCamera.ID); }
        @Override public CameraCoordinator getCameraCoordinator() { return coordinator; }
        /**
         * The stub has no camera manager object and returns null, whereas Camera2's factory
         * returns its wrapper of the system camera manager.
         */
        @Override public Object getCameraManager() { return null; }

        @Override
        public Observable<List<CameraIdentifier>> getCameraPresenceSource() {
            return ConstantObservable.withValue(List.of(CameraIdentifier.create(ImageFileCamera.ID)));
        }

        @Override public void onCameraIdsUpdated(List<String> cameraIds) { }
    }

    /** No concurrent cameras: a single camera device. */
    static final class Coordinator implements CameraCoordinator {
        private List<CameraInfo> active = new ArrayList<>();
        private int mode = CAMERA_OPERATING_MODE_UNSPECIFIED;

        @Override public List<List<CameraSelector>> getConcurrentCameraSelectors() { return List.of(); }
        @Override public List<CameraInfo> getActiveConcurrentCameraInfos() { return active; }
        @Override public void setActiveConcurrentCameraInfos(List<CameraInfo> infos) { active = new ArrayList<>(infos); }
        @Override public String getPairedConcurrentCameraId(String cameraId) { return null; }
        @Override public int getCameraOperatingMode() { return mode; }
        @Override public void setCameraOperatingMode(int mode) { this.mode = mode; }
        /**
         * Listeners are dropped here, so a mode set through setCameraOperatingMode reaches no one;
         * camera2's coordinator calls its listeners when the mode changes.
         */
        @Override public void addListener(ConcurrentCameraModeListener listener) { }
        @Override public void removeListener(ConcurrentCameraModeListener listener) { }
        @Override public void shutdown() { }
        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /** Stream sizes: each use case gets the first size CameraX sorted for it (the picture's size, see Info). */
    static final class SurfaceManager implements CameraDeviceSurfaceManager {
        @Override
        public SurfaceConfig transformSurfaceConfig(int cameraMode, String cameraId, int imageFormat, Size size,
                StreamUseCase streamUseCase) {
            // Every stream is classed as PREVIEW size whatever its real size, whereas camera2
            // classes it against the device's own output sizes.
            return SurfaceConfig.create(SurfaceConfig.getConfigType(imageFormat), SurfaceConfig.ConfigSize.PREVIEW);
        }

        @Override
        public SurfaceStreamSpecQueryResult getSuggestedStreamSpecs(int cameraMode, String cameraId,
                List<AttachedSurfaceInfo> existingSurfaces, Map<UseCaseConfig<?>, List<Size>> sizes,
                boolean isPreviewStabilizationOn, boolean hasVideoCapture, boolean isFeatureComboInvocation,
                boolean findMaxSupportedFrameRate) {
            Map<UseCaseConfig<?>, StreamSpec> specs = new HashMap<>();
            for (Map.Entry<UseCaseConfig<?>, List<Size>> e : sizes.entrySet()) {
                // No use-case set is checked against supported stream combinations as camera2
                // does. Any set gets a spec: a list starting at 1280x720 gives 1280x720, and an
                // empty list gives the picture's size.
                Size size = e.getValue().isEmpty() ? Picture.current().size() : e.getValue().get(0);
                specs.put(e.getKey(), StreamSpec.builder(size).build());
            }
            return new SurfaceStreamSpecQueryResult(specs, Collections.emptyMap(), Integer.MAX_VALUE);
        }

        @Override public void onCamerasUpdated(List<String> cameraIds) { }
    }

    /**
     * The defaults every use case is merged with (as Camera2UseCaseConfigFactory gives them on a device): option
     * unpackers with nothing of camera2 to unpack, and, for ImageAnalysis and ImageCapture, the FrameReader in
     * place of an ImageReader.
     */
    static final class UseCaseDefaults implements UseCaseConfigFactory {
        @Override
        public Config getConfig(CaptureType captureType, int captureMode) {
            MutableOptionsBundle config = MutableOptionsBundle.create();
            config.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, new SessionConfig.Builder().build());
            // These unpackers do nothing, whereas camera2's copy its interop options into the
            // session and capture builders.
            config.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, (resolution, useCaseConfig, builder) -> { });
            config.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, new CaptureConfig.Builder().build());
            config.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, (useCaseConfig, builder) -> { });
            if (captureType == CaptureType.IMAGE_ANALYSIS) {
                config.insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, FrameReader.PROVIDER);
            } else if (captureType == CaptureType.IMAGE_CAPTURE) {
                config.insertOption(ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER, FrameReader.PROVIDER);
            }
            return OptionsBundle.from(config);
        }
    }
}
