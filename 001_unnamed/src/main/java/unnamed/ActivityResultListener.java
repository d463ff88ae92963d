package unnamed;

import android.content.Intent;

/**
 * Receives the results that reach the host activity's onActivityResult. Every listener gets every
 * result and filters by requestCode itself.
 */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
