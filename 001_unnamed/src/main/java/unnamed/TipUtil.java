package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.sunflower.FlowerCollector;
import com.iflytek.ui.action.KtvContestDetailActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Toasts, click events, clear buttons and date text for the login, order and MV screens.
 */
public final class TipUtil {
	private TipUtil() {
	}

	public static void showToast(String msg) {
		FaceUtils.showToast(msg);
	}

	public static void showToast(int resId) {
		FaceUtils.showToastResource(resId);
	}

	public static void showToastText(String msg) {
		Toast.makeText(KtvApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void showTip(String msg) {
		FaceUtils.showToast(msg);
	}

	/**
	 * Sends a click event named by a string resource.
	 */
	public static void logEvent(Context context, int eventResId) {
		FlowerCollector.onEvent(context, context.getResources().getString(eventResId), "");
	}

	public static boolean isLoggedIn() {
		return FaceUtils.isLoggedIn();
	}

	/**
	 * The clear button starts hidden and is shown while the field has text; its clicks go to the
	 * given listener.
	 */
	public static void bindClearButton(Activity activity, int editTextId, int clearButtonId,
			View.OnClickListener listener) {
		EditText editText = (EditText) activity.findViewById(editTextId);
		View clearButton = activity.findViewById(clearButtonId);
		clearButton.setVisibility(editText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
		clearButton.setOnClickListener(listener);
		editText.addTextChangedListener(new ActivityClearButtonWatcher(clearButton, editText));
	}

	/**
	 * Tells the contest detail screen, when it is open, whether the user is now logged in.
	 */
	public static Runnable refreshTask() {
		return new Runnable() {
			@Override
			public void run() {
				if (KtvContestDetailActivity.eventBus != null) {
					KtvContestDetailActivity.eventBus.post(FaceUtils.isLoggedIn());
				}
			}
		};
	}

	public static String formatDate(Date date, String pattern) {
		return FaceUtils.formatDate(date, pattern);
	}

	public static int getTimeField(long millis, int field) {
		return FaceUtils.getCalendarField(millis, field);
	}

	/**
	 * Rewrites a date string from one pattern to another; text that does not parse is returned
	 * as it is.
	 */
	public static String convertDate(String date, String fromPattern, String toPattern) {
		try {
			Date parsed = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(date);
			return new SimpleDateFormat(toPattern, Locale.CHINA).format(parsed);
		} catch (ParseException e) {
			return date;
		}
	}
}
