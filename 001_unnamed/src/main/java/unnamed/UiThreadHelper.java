/*
 * Posts a runnable after a delay on the looper of the thread that first loads this class.
 */
package unnamed;

import android.os.Handler;

/**
 * UI线程任务分发中心
 *
 */
public final class UiThreadHelper {
    private static Handler handler = new Handler();

    public static void postDelayed(long delayMillis, Runnable runnable) {
        handler.postDelayed(runnable, delayMillis);
    }
}
