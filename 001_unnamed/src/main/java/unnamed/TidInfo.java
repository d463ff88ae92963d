package unnamed;

import android.content.Context;

/**
 * The payment gateway's terminal id and client key for this device, read from TidStore on first
 * use.
 */
final class TidInfo {
    private static TidInfo instance;

    String tid;
    String clientKey;

    private TidInfo() {
    }

    static synchronized TidInfo getInstance() {
        if (instance == null) {
            instance = new TidInfo();
            Context context = GlobalContext.getInstance().context;
            TidStore store = new TidStore(context);
            try {
                DeviceInfo device = DeviceInfo.getInstance(context);
                String[] stored = store.loadTid(device.getImsi(), device.getImei());
                if (stored != null) {
                    instance.tid = stored[0];
                    instance.clientKey = stored[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                store.close();
            }
        }
        return instance;
    }

    /**
     * A new client key: the last ten hex digits of the current time in milliseconds.
     */
    static String newClientKey() {
        String hex = Long.toHexString(System.currentTimeMillis());
        return hex.length() > 10 ? hex.substring(hex.length() - 10) : hex;
    }
}
