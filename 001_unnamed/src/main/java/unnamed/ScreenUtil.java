package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Screen, input, account and date helpers shared by the login, profile and shop screens.
 */
public final class ScreenUtil {
	/** Taps closer together than this count as one. */
	private static final long FAST_CLICK_INTERVAL = 500L;

	private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/** Constellation names, starting with Capricorn (December 22 to January 19). */
	private static final String[] CONSTELLATIONS = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
			"巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座" };

	/** The first day of the next constellation in each month (January is index 0). */
	private static final int[] CONSTELLATION_EDGE_DAYS = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };

	private static long lastClickTime = 0L;

	private ScreenUtil() {
	}

	public static int getScreenWidth() {
		DisplayMetrics metrics = KtvApplication.getInstance().getResources().getDisplayMetrics();
		return metrics.widthPixels;
	}

	/**
	 * True when the previous tap was less than half a second ago. Every call records its time.
	 */
	public static synchronized boolean isFastClick() {
		long now = System.currentTimeMillis();
		long interval = now - lastClickTime;
		lastClickTime = now;
		return interval >= 0 && interval < FAST_CLICK_INTERVAL;
	}

	public static boolean isPhoneNumber(String phone) {
		return phone != null && PHONE_PATTERN.matcher(phone.trim()).matches();
	}

	public static boolean isEmail(String account) {
		return account != null && EMAIL_PATTERN.matcher(account.trim()).matches();
	}

	public static String encrypt(String password) {
		return KtvHelper.md5Hex(password);
	}

	public static String encodePassword(String password) {
		return KtvHelper.md5Hex(password);
	}

	public static String formatNickname(String nickname) {
		return nickname == null ? "" : nickname.trim();
	}

	/**
	 * Index into the constellation table for a birthday given in milliseconds.
	 */
	public static int getConstellation(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return constellationIndex(calendar);
	}

	public static String getConstellation(Calendar calendar) {
		return formatConstellation(constellationIndex(calendar));
	}

	public static String formatConstellation(int index) {
		if (index < 0 || index >= CONSTELLATIONS.length) {
			return "";
		}
		return CONSTELLATIONS[index];
	}

	public static Calendar fromMillis(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	/**
	 * Whole years from the birthday to today; a birthday later this year does not count yet.
	 */
	public static int getAge(Date birthday) {
		Calendar now = Calendar.getInstance();
		Calendar birth = Calendar.getInstance();
		birth.setTime(birthday);
		int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
		if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
				|| (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
						&& now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
			age--;
		}
		return age < 0 ? 0 : age;
	}

	/**
	 * Until the home shortcut has been made once (the "exist" flag in "settingIcon"), the app is
	 * on its first launch.
	 */
	public static boolean isFirstLaunch() {
		SharedPreferences prefs = KtvApplication.getInstance().getSharedPreferences("settingIcon",
				Context.MODE_PRIVATE);
		return !prefs.getBoolean("exist", false);
	}

	public static boolean isAppInstalled(String packageName) {
		try {
			KtvApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isValid(Activity activity) {
		return activity != null && !activity.isFinishing();
	}

	public static void openQuickLogin(Activity activity) {
		XMLoginActivity.start(activity);
	}

	public static void setViewEnabled(Context context, View view, boolean enabled) {
		view.setEnabled(enabled);
	}

	/**
	 * Shows the soft keyboard for the view, or hides it when show is false.
	 */
	public static void showSoftInput(Context context, View view, boolean show) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (show) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static void toggleSoftInput(Context context, View view, boolean show) {
		showSoftInput(context, view, show);
	}

	/**
	 * The avatar gets the image with the default shown while loading; the background gets the
	 * same image once it is loaded.
	 */
	public static void loadAvatar(ImageView avatarView, final ImageView backgroundView, String url, int defResId) {
		ImageLoaderHelper.getInstance().displayImage(url, avatarView, defResId);
		if (backgroundView != null && KtvHelper.hasLength(url)) {
			ImageLoaderHelper.getInstance().loadImage(url, new SimpleImageLoadingListener() {
				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					if (loadedImage != null) {
						backgroundView.setImageBitmap(loadedImage);
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
			});
		}
	}

	private static int constellationIndex(Calendar calendar) {
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Before the edge day the date still belongs to the previous month's sign.
		int index = day < CONSTELLATION_EDGE_DAYS[month] ? month : month + 1;
		return index % CONSTELLATIONS.length;
	}
}
