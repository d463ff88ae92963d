package unnamed;

import android.widget.Toast;

import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * Short toasts shown with the application context.
 */
public final class ToastUtils {
	private ToastUtils() {
	}

	public static void show(String msg) {
		Toast.makeText(KtvApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}
}
