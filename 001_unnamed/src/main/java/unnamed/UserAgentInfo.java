package unnamed;

import android.os.Environment;
import android.os.StatFs;

import java.security.SecureRandom;

/**
 * Parts of the user agent sent to the payment gateway: the prefix built once from the app and
 * device, the client key and the SD card's free space.
 */
public final class UserAgentInfo {
    public String prefix;
    public String clientKey;
    /** Free bytes on the SD card, or "-1" when none is mounted. */
    public String sdInfo;

    public UserAgentInfo() {
        sdInfo = readSdFreeSize();
    }

    /**
     * A random 15-digit id, the length of an IMEI or IMSI, for devices that give none.
     */
    public static String randomDeviceId() {
        SecureRandom random = new SecureRandom();
        StringBuilder builder = new StringBuilder(15);
        builder.append(1 + random.nextInt(9));
        for (int i = 1; i < 15; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    private static String readSdFreeSize() {
        try {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return "-1";
            }
            StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
            return String.valueOf((long) stat.getAvailableBlocks() * stat.getBlockSize());
        } catch (Exception e) {
            return "-1";
        }
    }
}
