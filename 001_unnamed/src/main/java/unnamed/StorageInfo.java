package unnamed;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space of the device's internal storage.
 */
final class StorageInfo {
    private StorageInfo() {
    }

    /**
     * Free bytes on the data partition, or -1 when it cannot be read.
     */
    static long getRomFreeSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return (long) stat.getAvailableBlocks() * stat.getBlockSize();
        } catch (Exception e) {
            return -1L;
        }
    }
}
