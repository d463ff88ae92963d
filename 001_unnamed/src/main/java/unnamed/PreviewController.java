package unnamed;

import android.hardware.Camera;

import java.util.List;

/**
 * Keeps the flash light of the scanner's camera off: enable runs once the preview settings are
 * applied, disable before the camera is released.
 */
public final class PreviewController {

    private PreviewController() {
    }

    public static void enable() {
        setFlashlight(false);
    }

    public static void disable() {
        setFlashlight(false);
    }

    /**
     * Nothing happens without an open camera or when it does not support the wanted flash mode.
     */
    private static void setFlashlight(boolean on) {
        CameraManager cameraManager = CameraManager.getInstance();
        if (cameraManager == null || cameraManager.camera == null) {
            return;
        }
        Camera camera = cameraManager.camera;
        Camera.Parameters parameters = camera.getParameters();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
