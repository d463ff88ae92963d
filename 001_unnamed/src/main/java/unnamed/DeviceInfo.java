package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Phone identity (IMSI, IMEI), the active network's extra info and the app's install time.
 */
final class DeviceInfo {

    private static DeviceInfo instance;

    /** Extra info of the active network (e.g. the APN), or null. */
    public String extraInfo;

    private String imsi;
    private String imei;
    private String installTime;

    private DeviceInfo(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                imsi = tm.getSubscriberId();
                imei = tm.getDeviceId();
            }
        } catch (Exception e) {
            // no permission or no phone: both stay empty
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info != null) {
                extraInfo = info.getExtraInfo();
            }
        } catch (Exception e) {
        }
    }

    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The instance with the app's first install time filled in.
     */
    public static DeviceInfo getInstallInfo(Context context) {
        DeviceInfo info = getInstance(context);
        if (info.installTime == null) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                info.installTime = String.valueOf(pi.firstInstallTime);
            } catch (Exception e) {
                info.installTime = "";
            }
        }
        return info;
    }

    public String getInstallTime() {
        return installTime;
    }

    public String getImsi() {
        return imsi == null ? "" : imsi;
    }

    public String getImei() {
        return imei == null ? "" : imei;
    }
}
