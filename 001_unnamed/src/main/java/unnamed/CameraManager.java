package unnamed;

import android.content.Context;
import android.hardware.Camera;

/**
 * Holds the scanner's camera and its configuration. The scanner screen opens and releases the
 * camera itself; frameWidth and frameHeight give the size of the scan frame in pixels.
 */
public final class CameraManager {

    private static CameraManager instance;

    /** Size of the scan frame, set by the scanner screen from the display width. */
    public static int frameWidth;
    public static int frameHeight;

    public final CameraConfigManager configManager;
    /** The open camera, or null while released. */
    public Camera camera;
    /** True once the screen and preview resolutions were worked out. */
    public boolean initialized;

    private CameraManager(Context context) {
        configManager = new CameraConfigManager(context);
    }

    /**
     * Creates the instance on the first call; later calls keep it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new CameraManager(context.getApplicationContext());
        }
    }

    /**
     * Null before init.
     */
    public static CameraManager getInstance() {
        return instance;
    }
}
