/*
 * Reads the display size from the application's resources on every call. Nothing is cached.
 */
package unnamed;

import android.util.DisplayMetrics;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Screen size in pixels, read from the application's display metrics.
 */
public final class ScreenUtils {
	/**
	 * Only static use; no instances.
	 */
	private ScreenUtils() {
	}

	public static int getScreenWidth() {
		DisplayMetrics metrics = KtvApplication.getInstance().getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	public static int getScreenHeight() {
		DisplayMetrics metrics = KtvApplication.getInstance().getResources().getDisplayMetrics();
		return metrics.heightPixels;
	}
}
