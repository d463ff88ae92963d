package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

/**
 * Screen and preview resolutions of the scanner's camera and the parameters it is run with.
 */
public final class CameraConfigManager {

    public static final String TAG = CameraConfigManager.class.getSimpleName();

    public final Context context;
    public Point screenResolution;
    public Point cameraResolution;
    public int previewFormat;
    public String previewFormatString;

    CameraConfigManager(Context context) {
        this.context = context;
    }

    /**
     * The supported preview size closest to the given (landscape) screen resolution; without a
     * list of sizes, the screen resolution rounded down to multiples of 8.
     */
    public static Point findBestPreviewSize(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Point best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                int diff = Math.abs(size.width - screenResolution.x) + Math.abs(size.height - screenResolution.y);
                if (diff == 0) {
                    return new Point(size.width, size.height);
                }
                if (diff < bestDiff) {
                    bestDiff = diff;
                    best = new Point(size.width, size.height);
                }
            }
        }
        if (best == null) {
            best = new Point((screenResolution.x >> 3) << 3, (screenResolution.y >> 3) << 3);
        }
        return best;
    }

    /**
     * Flash off, when the camera has one.
     */
    public static void applyCameraSettings(Camera.Parameters parameters) {
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }
    }

    /**
     * Continuous focus where supported, else auto focus, so codes at any distance get sharp.
     */
    public static void applyPreviewSettings(Camera.Parameters parameters) {
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes == null) {
            return;
        }
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
    }
}
