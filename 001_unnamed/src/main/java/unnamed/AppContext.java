package unnamed;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Reads resources through the application context, for code that holds no context of its own.
 */
final class AppContext {

    private AppContext() {
    }

    public static String getString(int resId) {
        return KtvApplication.getInstance().getString(resId);
    }
}
