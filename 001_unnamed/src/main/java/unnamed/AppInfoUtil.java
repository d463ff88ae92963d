/*
 * Collects the app's name and version, the device model, the active network's type, and whether
 * two payment packages are installed. Every value is read fresh on each call. The two network
 * methods share getActiveNetwork, and the two install checks share isInstalled.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * App, device and network facts written into the pay gateway's user agent.
 */
final class AppInfoUtil {

    private AppInfoUtil() {
    }

    public static String getAppName() {
        // loadLabel resolves the label through the package manager and falls back to the package
        // name when no label is set.
        Context context = KtvApplication.getInstance();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getAppVersion() {
        return KtvHelper.getAppVersionName(KtvApplication.getInstance());
    }

    public static String getDeviceType(Context context) {
        return Build.MODEL;
    }

    /**
     * The active network's type number, or -1 without a network.
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info == null ? "-1" : String.valueOf(info.getType());
    }

    /**
     * The active network's type name (e.g. WIFI, MOBILE), or "none".
     */
    public static String getNetworkTypeName(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info == null ? "none" : info.getTypeName();
    }

    public static boolean hasAlipay(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean hasMspApp(Context context) {
        return isInstalled(context, "com.alipay.android.app");
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, so callers get "-1" or "none".
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, because only whether the lookup succeeds matters
            // here.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means the package is not installed.
            return false;
        }
    }
}
