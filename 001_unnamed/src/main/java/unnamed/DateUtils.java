package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * App-wide helpers: dates and ages, screen size, soft keyboard and touch handling, text checks,
 * files, images, the packaged config and click debouncing.
 */
public final class DateUtils {

    public static final long HOUR_IN_MILLIS = 60L * 60L * 1000L;

    /** Two taps closer than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 500L;

    private static final Pattern EMAIL = Pattern
            .compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Mainland mobile numbers: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private static long lastClickTime;
    private static int screenWidth;
    private static int screenHeight;

    private DateUtils() {
    }

    // ---- screen

    /**
     * Reads the screen size from the context.
     */
    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Reads the screen size through the application.
     */
    public static void init() {
        init(KtvApplication.getInstance());
    }

    public static void setupScreen() {
        init();
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            init();
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            init();
        }
        return screenHeight;
    }

    // ---- clicks

    /**
     * True when the previous tap was less than half a second ago; every call counts as a tap.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static boolean isFastClick(Activity activity) {
        return isFastClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isPickerDisabled() {
        return isFastClick();
    }

    public static boolean isAvailable() {
        return isFastClick();
    }

    // ---- room

    /**
     * Takes the cached room back when the session has none.
     */
    public static void refresh() {
        if (!UserSession.hasRoom()) {
            UserSession.currentRoom = KtvHelper.getCachedRoomInfo();
        }
    }

    public static void update() {
        refresh();
    }

    /**
     * True while a room is bound.
     */
    public static boolean isValid() {
        return UserSession.hasRoom();
    }

    public static boolean isReady() {
        return isValid();
    }

    // ---- dates

    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static Date fromMillis(long millis) {
        return new Date(millis);
    }

    /**
     * Chinese zodiac sign of the day, e.g. 21 March gives 白羊座.
     */
    public static String getConstellation(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // First day of each sign, per month; signs before that day belong to the previous one.
        int[] firstDays = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
                "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        return day < firstDays[month - 1] ? signs[month - 1] : signs[month];
    }

    /**
     * Full years from the date to today; "0" for a date in the future.
     */
    public static String getAge(Date birthday) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One year less until this year's birthday has come.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(age, 0));
    }

    public static String formatAge(Date birthday) {
        return getAge(birthday);
    }

    /**
     * The age for a birthday.
     */
    public static String formatDateTime(Date birthday) {
        return getAge(birthday);
    }

    /**
     * How long ago a time given in seconds was: 刚刚, N分钟前, N小时前, N天前, or the date after 30
     * days.
     */
    public static String formatDateTime(long seconds) {
        long diff = System.currentTimeMillis() - seconds * 1000L;
        if (diff < 60L * 1000L) {
            return "刚刚";
        } else if (diff < HOUR_IN_MILLIS) {
            return diff / (60L * 1000L) + "分钟前";
        } else if (diff < 24L * HOUR_IN_MILLIS) {
            return diff / HOUR_IN_MILLIS + "小时前";
        } else if (diff < 30L * 24L * HOUR_IN_MILLIS) {
            return diff / (24L * HOUR_IN_MILLIS) + "天前";
        }
        return formatDate(new Date(seconds * 1000L));
    }

    /**
     * yyyy-MM-dd.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    public static String formatBirthday(long millis) {
        return formatDate(new Date(millis));
    }

    /**
     * yyyy-MM-dd HH:mm.
     */
    public static String formatTimestamp(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * Time of a chat: HH:mm today, MM-dd earlier this year, yyyy-MM-dd before.
     */
    public static String formatUpdateTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    // ---- text

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    public static boolean isValidEmail(String text) {
        return isEmail(text);
    }

    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isPhone(String text) {
        return isMobileNumber(text);
    }

    public static boolean isValidPhone(String text) {
        return isMobileNumber(text);
    }

    /**
     * The text with [start, end) in the given color.
     */
    public static SpannableString highlight(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    public static SpannableString applySpan(String text, int start, int end, int color) {
        return highlight(text, start, end, color);
    }

    /**
     * The password in the form passwords are sent in: the app's own digest, as login sends it.
     */
    public static String encryptPassword(String password) {
        return KtvHelper.md5Hex(password);
    }

    public static String encodePassword(String password) {
        return encryptPassword(password);
    }

    /**
     * Letters and digits, chosen at random.
     */
    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return builder.toString();
    }

    /**
     * Base64 (one line) of the bytes.
     */
    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    /**
     * A value of the packaged config, which keeps values Base64 encoded; null stays null.
     */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.DEFAULT), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * A key of the raw resource read as a properties file (key=value lines), or defValue.
     */
    public static String getConfigValue(int rawId, String key, String defValue) {
        InputStream in = null;
        try {
            in = KtvApplication.getInstance().getResources().openRawResource(rawId);
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key, defValue);
        } catch (Exception e) {
            return defValue;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static int average(int[] values) {
        if (values == null || values.length == 0) {
            return 0;
        }
        int sum = 0;
        for (int value : values) {
            sum += value;
        }
        return sum / values.length;
    }

    // ---- soft keyboard and touches

    /**
     * Shows or hides the soft keyboard for the view.
     */
    public static void setSoftInputShown(Context context, View view, boolean show) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setSoftInputVisible(Context context, View view, boolean show) {
        setSoftInputShown(context, view, show);
    }

    public static void showSoftInput(Context context, View view, boolean show) {
        setSoftInputShown(context, view, show);
    }

    public static void showKeyboard(Context context, View view, boolean show) {
        setSoftInputShown(context, view, show);
    }

    /**
     * Hides the soft keyboard of the focused view.
     *
     * @return true when a keyboard was showing
     */
    public static boolean hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return false;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static boolean hideInputIfShown(Activity activity) {
        return hideKeyboard(activity);
    }

    /**
     * Hides the keyboard; the touch goes on as usual.
     */
    public static boolean handleTouch(Activity activity) {
        hideKeyboard(activity);
        return false;
    }

    /**
     * Touches on root that fall outside target go to the listener.
     */
    public static void attachTouchListener(View root, final View target, final View.OnTouchListener listener) {
        root.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isInside(target, event)) {
                    return false;
                }
                return listener.onTouch(v, event);
            }
        });
    }

    public static void setupTouchListener(View root, View target, View.OnTouchListener listener) {
        attachTouchListener(root, target, listener);
    }

    public static void setTouchInterceptor(View root, View target, View.OnTouchListener listener) {
        attachTouchListener(root, target, listener);
    }

    public static void bindHideOnTouch(View root, View target, View.OnTouchListener listener) {
        attachTouchListener(root, target, listener);
    }

    /**
     * The search bar reports its focus to the listener; the cancel view shows while it has focus
     * and takes the focus away when tapped.
     */
    public static void setupSearchToggle(final View searchBar, final View cancelView,
                                         final View.OnFocusChangeListener listener) {
        cancelView.setVisibility(searchBar.hasFocus() ? View.VISIBLE : View.GONE);
        searchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                cancelView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                listener.onFocusChange(v, hasFocus);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBar.clearFocus();
            }
        });
    }

    /**
     * The listener hears the next layouts of target.
     */
    public static void addLayoutListener(View root, View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
        target.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private static boolean isInside(View view, MotionEvent event) {
        if (view == null || !view.isShown()) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }

    // ---- files

    /**
     * Deletes the file or the directory with everything in it.
     */
    public static void deleteRecursive(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        file.delete();
    }

    public static void deleteDirectory(File dir) {
        deleteRecursive(dir);
    }

    /**
     * The last path segment of a URL or path.
     */
    public static String fileNameOf(String url) {
        if (url == null) {
            return "";
        }
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * Writes the bitmap as JPEG to the path, creating its directory.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // ---- images

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The app's drawable resource of that name, or null.
     */
    public static Drawable loadDrawableByName(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getResources().getDrawable(id);
    }

    /**
     * A face picture by path, or by file name in the unpacked default faces (files/defFace2);
     * null when neither exists.
     */
    public static Drawable loadFaceDrawable(Context context, String file) {
        if (file == null) {
            return null;
        }
        File face = new File(file);
        if (!face.isFile()) {
            face = new File(context.getFilesDir().getPath() + "/defFace2", file);
        }
        if (!face.isFile()) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(face.getPath());
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A strongly reduced copy of the bitmap in the view, which the view scales up into a blurred
     * background.
     */
    public static void applyToBackground(Bitmap bitmap, ImageView background) {
        if (bitmap == null || bitmap.isRecycled() || background == null) {
            return;
        }
        int width = Math.max(bitmap.getWidth() / 16, 1);
        int height = Math.max(bitmap.getHeight() / 16, 1);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        background.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    public static void applyBitmapBackground(Bitmap bitmap, ImageView background) {
        applyToBackground(bitmap, background);
    }

    /**
     * Shows the picture in image and, once loaded, its blurred copy in background.
     */
    public static void loadImage(ImageView image, final ImageView background, String url, int defResId) {
        ImageLoaderHelper.getInstance().displayImage(url, image, defResId, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                applyToBackground(loadedImage, background);
            }
        });
    }

    public static void loadAvatarImage(ImageView avatar, ImageView background, String url, int defResId) {
        loadImage(avatar, background, url, defResId);
    }

    // ---- app and device

    public static boolean isAppInstalled(String packageName) {
        try {
            KtvApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True while the package's activity is in front.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        return AppUtils.isAppForeground(context, packageName);
    }

    /**
     * Whether the launcher already has a shortcut titled with the app's name; false when the
     * launcher cannot be asked.
     */
    public static boolean hasShortcut() {
        Context context = KtvApplication.getInstance();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(Uri.parse("content://com.android.launcher.settings/favorites?notify=true"),
                    new String[]{"title"}, "title=?", new String[]{context.getString(R.string.app_name)}, null);
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A string meta-data entry of the application, or null.
     */
    public static String getMetaData(String key) throws PackageManager.NameNotFoundException {
        Context context = KtvApplication.getInstance();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA);
        return info.metaData == null ? null : info.metaData.getString(key);
    }

    public static String getChannelName(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Keeps the city of the last located position.
     */
    public static void saveCityCode(Context context, String cityCode) {
        context.getSharedPreferences("location", Context.MODE_PRIVATE).edit()
                .putString("cityCode", cityCode).commit();
    }
}
