package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import com.iflytek.custommv.entity.MvKtvStatusMsg;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;

import java.util.List;

/**
 * Small app-wide helpers; most of them pass on to KtvHelper.
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isEmptyString(String string) {
        return KtvHelper.isEmptyString(string);
    }

    public static boolean isNullOrEmpty(String value) {
        return KtvHelper.isNullOrEmpty(value);
    }

    /**
     * Builds the request the factory describes; the caller sends it.
     */
    public static <T> ApiRequest<T> sendRequest(RequestFactory<T> factory) {
        return factory.ensureParams();
    }

    /**
     * Same as sendRequest: the factory's request, ready to be sent.
     */
    public static <T> ApiRequest<T> resolveCall(RequestFactory<T> factory) {
        return factory.ensureParams();
    }

    /**
     * True when the top task's top activity belongs to the given package.
     */
    public static boolean isAppForeground(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName top = tasks.get(0).topActivity;
            return top != null && top.getPackageName().equals(packageName);
        }
        return false;
    }

    public static String getVersionName(Context context) {
        return KtvHelper.getAppVersionName(context);
    }

    public static void addHomeShortcut(Activity activity, int iconId, int titleId) {
        KtvHelper.addHomeShortcut(activity, iconId, titleId);
    }

    public static void saveGroupInfo(MsgListGroupInfo info) {
        KtvHelper.saveGroupInfo(info);
    }

    public static void showKtvStatusToast(MvKtvStatusMsg msg) {
        KtvHelper.showMvStatusToast(msg);
    }

    public static boolean ensureDirectory(String path) {
        return KtvHelper.ensureDirectory(path);
    }
}
