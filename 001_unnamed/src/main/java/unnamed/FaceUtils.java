/*
 * Static helpers shared across the app: they seed and load the built-in face images into faceMap,
 * check login and clean up on logout over UserSession, RefreshFlags and the preference stores,
 * wire clear buttons for edit texts, show toasts, and format dates and numbers. faceMap is a
 * shared mutable static that stays empty until initDefaultFaces fills it from the database. The
 * logout variants share steps: each sets both refresh flags, clears the other-login preferences,
 * PrefsCache, the gift cache and the chat session, and stops AppService.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.xm.login.XMLoginActivity;
import com.torbevo.kalaok.entitys.CityCode;
import com.torbevo.kalaok.entitys.FaceDbEntity;
import com.torbevo.kalaok.entitys.FaceDetailInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.service.AppService;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FaceUtils
{

	public static int faceSize = 25;

	/**
	 * 表情编码与表情详情的映射
	 */
	public static Map<String, FaceDetailInfo> faceMap = new Hashtable<String, FaceDetailInfo>();

	/**
	 * 创建表情图像
	 * 
	 * @param bitmap 原始图像
	 * @return 标准图像
	 */
	public static Drawable createFaceDrawable(Bitmap bitmap)
	{
		Drawable drawable = new BitmapDrawable(bitmap);
		// The left edge is 2 and the right and bottom are faceSize, so with the default 25 the
		// face is 23 wide and 25 tall.
		drawable.setBounds(2, 0, faceSize, faceSize);
		return drawable;
	}

	/**
	 * 加载表情包名称列表
	 * 
	 * @param context 上下文
	 * @return 表情编码到名称的集合
	 */
	private static Map<String, String> loadFaceKeys(Context context)
	{
		BufferedReader reader = null;
		Map<String, String> keysInfo = new Hashtable<String, String>();
		// A missing asset or a read error returns whatever was read so far, possibly an empty map.
		try
		{
			reader = new BufferedReader(new InputStreamReader(context
					.getAssets().open("face_key_data.txt"), "UTF-8"));
			String line = reader.readLine();
			while (line != null)
			{
				String[] keys = line.split(",");
				if (keys.length >= 2)
				{
					// Maps the second field to the first: a line name,J001 stores J001 → name.
					// Shorter lines are skipped, and a repeated code keeps its last name.
					keysInfo.put(keys[1], keys[0]);
				}
				line = reader.readLine();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (reader != null)
			{
				try
				{
					reader.close();
				}
				catch (IOException e)
				{

					e.printStackTrace();
				}
			}

		}
		return keysInfo;
	}

	/**
	 * 初始化默认表情包并加载到内存
	 */
	public static void initDefaultFaces()
	{
		// The flag lives in userPrefs, which logout clears, so the seed runs again on the first
		// call after each logout.
		boolean isFaceUpdatedNoCopy = PreferencesCache
				.getInstance().userPrefs.getBoolean(
						"isLoacalFaceUpdatedNoCopy", false);
		if (!isFaceUpdatedNoCopy)
		{
			DatabaseHelper.getInstance().deleteFacesByType("defFace2");
			Context context = KtvApplication.getInstance();
			File file = new File(context.getFilesDir().getPath() + "/defFace2");
			if (file.exists())
			{
				KtvHelper.deleteDirectory(file.getPath());
			}
			Map<String, String> keysMap = loadFaceKeys(context);
			try
			{
				List<FaceDbEntity> faceEntities = new ArrayList<FaceDbEntity>();
				// Builds 51 entries; for example, i = 5 gives file jb05.png and code J005. A code
				// missing from the asset map gets a null name.
				for (int i = 1; i <= 51; i++)
				{
					String name = String.format("jb" + "%1$,02d", i) + ".png";// 名称
					FaceDetailInfo item = new FaceDetailInfo();
					item.code = (String.format("J" + "%1$,03d", i));
					item.name = (keysMap.get(item.code));
					item.localPath = (name);
					item.type = (0);

					FaceDbEntity entity = new FaceDbEntity("defFace2", item.code, item);
					faceEntities.add(entity);
				}
				// The flag is committed only after insertFaces. Any exception here is swallowed
				// and leaves the flag false, so the next call retries.
				DatabaseHelper.getInstance().insertFaces(faceEntities);
				SharedPreferences.Editor editor = PreferencesCache.getInstance().userPrefs
						.edit();
				editor.putBoolean("isLoacalFaceUpdatedNoCopy", true);
				editor.commit();
			}
			catch (Exception e)
			{
			}
			faceMap.clear();
		}
		// The map is loaded only when empty, so later calls reuse it. The clear above forces a
		// reload after a reseed.
		if (faceMap.size() == 0)
		{
			List<FaceDetailInfo> storedFaces = DatabaseHelper.getInstance().queryFaces();
			if (storedFaces != null && storedFaces.size() != 0)
			{
				for (FaceDetailInfo faceInfo:storedFaces)
				{
					faceMap.put(faceInfo.code,faceInfo);
				}

			}
		}
	}

	public static boolean isLoggedIn()
	{
		// uid 1 is the default user, as in UserSession.isDefaultUser. A logged-in user also needs
		// a non-empty token.
		return UserSession.postHeader != null
				&& UserSession.currentUser != null
				&& UserSession.currentUser.uid != 1
				&& KtvHelper.hasLength(UserSession.currentUser.utoken);
	}

	/**
	 * 注销登录
	 */
	public static void logout(Context con)
	{
		if (!RefreshFlags.refreshRoomList)
		{
			RefreshFlags.refreshRoomList = true;
		}
		if (!RefreshFlags.refreshDiscoverList)
		{
			RefreshFlags.refreshDiscoverList = true;
		}
		// This dereferences postHeader, so postHeader must not be null. The fresh user's uid and
		// token are copied into it.
		UserSession.setCurrentUser(new UserInfo());
		UserSession.postHeader.uid = (UserSession.currentUser.uid + "");
		UserSession.postHeader.utoken = UserSession.currentUser.utoken;
		// Clearing userPrefs also removes the face seed flag, the backup user and both
		// notification switches.
		PreferencesCache.getInstance().userPrefs.edit().clear().commit();
		con.getSharedPreferences("cacheOtherLogin",Context.MODE_PRIVATE).edit().clear().commit();
		PrefsCache.getInstance().clear();
		KtvHelper.clearGiftCache();
		ChatSessionHelper.cleanChatSession();
		AppService.stopAppService(con);
	}

	/**
	 * Unlike logout, this leaves UserSession, the request header and userPrefs as they are, and it
	 * uses the application context.
	 */
	public static void logoutWithoutContext()
	{
		if (!RefreshFlags.refreshRoomList)
		{
			RefreshFlags.refreshRoomList = true;
		}
		if (!RefreshFlags.refreshDiscoverList)
		{
			RefreshFlags.refreshDiscoverList = true;
		}
		KtvApplication.getInstance().getSharedPreferences("cacheOtherLogin",Context.MODE_PRIVATE).edit().clear().commit();
		PrefsCache.getInstance().clear();
		KtvHelper.clearGiftCache();
		ChatSessionHelper.cleanChatSession();
		AppService.stopAppService(KtvApplication.getInstance());
	}

	public static void logoutAndNotify(Context con)
	{
		// Does nothing unless isLoggedIn holds. Message 3 is sent only when the home activity
		// instance exists.
		if (isLoggedIn())
		{
			logout(con);
			NotificationHelper.getInstance().preferences.edit().clear().commit();
			if (HomeFragmentActivity.getInstance()!=null)
			{
				HomeFragmentActivity.getInstance().handler.sendEmptyMessage(3);
			}
		}
	}

	public static void logoutOnMainThread(Context con){
		Handler handler = new MainThreadHandler(con.getMainLooper(), con);
		// The message is only queued, so logoutAndNotify below runs first on the caller's thread.
		// The handler's forced logout follows later on the main looper.
		handler.sendEmptyMessage(0);
		logoutAndNotify(con);
	}

	/**
	 * 检查登录状态，不满足登录条件时跳转登录界面
	 * @param con 上下文
	 * @return 是否已登录
	 */
	public static boolean checkLoginOrRedirect(Context con)
	{
		// A missing token returns false without opening the login screen. Only a missing header or
		// user, or uid 1, redirects.
		if (UserSession.postHeader != null
				&& UserSession.currentUser != null
				&& UserSession.currentUser.uid != 1)
		{
			return KtvHelper.hasLength(UserSession.currentUser.utoken);
		}
		XMLoginActivity.start(con);
		return false;
	}

	public static void showToast(String msg)
	{
		Toast.makeText(KtvApplication.getInstance(),msg,Toast.LENGTH_SHORT).show();
	}

	public static void showToastResource(int resId){
		Toast.makeText(KtvApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
	}

	public static void swipePanelOnCreate(){
	}

	public static void swipePanelOnDestroy(){
	}

	public static void initClearText(View parent, int editTextId, int clearBtnId){
		EditText editText = (EditText) parent.findViewById(editTextId);
		View closeText = parent.findViewById(clearBtnId);
		// The button starts hidden; the watcher shows it after an edit leaves text, and the click
		// listener empties the field. Both ids must resolve, because the views are used unchecked.
		closeText.setVisibility(View.INVISIBLE);
		closeText.setOnClickListener(new ClearTextClickListener(editText));
		editText.addTextChangedListener(new ClearButtonWatcher(closeText, editText));
	}

	public static void initClearText(Activity activity, int editTextId, int clearBtnId){
		EditText editText = (EditText) activity.findViewById(editTextId);
		View closeText = activity.findViewById(clearBtnId);
		closeText.setVisibility(View.INVISIBLE);
		closeText.setOnClickListener(new ActivityClearTextClickListener(editText));
		editText.addTextChangedListener(new ActivityClearButtonWatcher(closeText, editText));
	}

	public static void showMessageDialog(Context con, int typeID,int msgID){
		AnalyticsUtil.onEventByResource(con, typeID, msgID);
	}
	
	
	/**
	 * 拆分浮点数
	 * @param num 带小数点的数字
	 * @return 按小数点拆分后的各部分
	 */
	public static String[] splitDecimal(String num){
		// Goes through float: "3.50" gives [3, 5], "2" gives [2, 0], and 1e10 gives [1, 0E10]. A
		// non-number throws NumberFormatException.
		return String.valueOf(Float.parseFloat(num)).split("\\.");
	}

	/**
	 * 更新用户字段中城市编码
	 * @param con 上下文
	 */
	public static void updateCityCode(Context con)
	{
		// Only fills an empty city code, and only when a city name is known. city_all.json is
		// loaded into the application the first time it is needed.
		if (!KtvHelper.hasLength(UserSession.postHeader.cityCode))
		{
			String city = LocationManager.getInstance().currentLocation.getCity();
			if (!KtvHelper.isEmptyString(city))
			{
				KtvApplication ktv = KtvApplication.getInstance();
				List<CityCode> cityCodes;
				if (ktv.cityCodes.size() > 0)
				{
					cityCodes = ktv.cityCodes;
				}
				else
				{
					ktv.cityCodes = ktv.loadCityCodes("city_all.json");
					cityCodes = ktv.cityCodes;
				}
				for (CityCode candidate : cityCodes)
				{
					// Matches by prefix in either direction, so "Hangzhou City" matches
					// "Hangzhou". Every match is saved, so the last matching entry wins.
					if (city.startsWith(candidate.cityName) || candidate.cityName.startsWith(city))
					{
						UserSession.postHeader.cityCode = candidate.cityCode;
						DateUtils.saveCityCode(con,UserSession.postHeader.cityCode);
					}
				}
			}
		}
	}

	/**
	 * 格式化日期
	 *
	 * @param date 日期
	 * @param pattern 格式
	 * @return 字符串日期
	 */
	public static String formatDate(Date date,String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * 获取日期中的字段
	 *
	 * @param millis 日期时间
	 * @param field 字段
	 *
	 * @return 字段值
	 */
	public static int getCalendarField(long millis,int field)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar.get(field);
	}

	/**
	 * 根据时间戳格式化日期时间
	 *
	 * @param dateMillis 时间戳
	 * @param pattern 格式
	 * @return 字符串时间
	 */
	public static String formatMillis(long dateMillis,String pattern)
	{
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Date date = new Date(dateMillis);
		return format.format(date);
	}

	/**
	 * 根据字符串日期，格式返回对应的时间戳
	 *
	 * @param dateTime 字符串日期
	 * @param pattern 格式
	 * @return 时间戳
	 */
	public static long parseTimeMillis(String dateTime,String pattern)
	{
		// Returns 0 on a parse failure, which is the same value as the epoch itself.
		long timeMillis = 0;
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		try
		{
			Date date = format.parse(dateTime);
			timeMillis = date.getTime();
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return timeMillis;
	}

	/**
	 * 根据年月日返回时间戳
	 *
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 *
	 * @return 时间戳
	 */
	public static long toDateMillis(int year,int month,int day)
	{
		// Calendar.MONTH is zero-based, so March is 2. The time of day keeps the current clock's
		// values.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar.getTimeInMillis();
	}

	/**
	 * 两位数字格式化
	 *
	 * @param digit 数字
	 * @param max 最大数
	 * @return 两位数字
	 */
	public static String formatTwoDigits(int digit, int max)
	{
		String formatString = "%0" + 2 + "d";
		// Pads to width two: 7 gives "07", 123 stays "123", and -5 stays "-5".
		String formatted = String.format(formatString, Integer.valueOf(digit));
		return formatted;
	}
	
	
	/**
	 * 判断状态码是否为108、109或112
	 *
	 * @param code 状态码
	 * @return 是否匹配
	 */
	public static boolean isSpecialCode(int code)
	{
		return code == 108
				|| code == 109
				|| code == 112;
	}
	
	
	/**
	 * 是否为纯数字
	 * @return 是否匹配
	 */
	public static boolean matchDigits(String telnum,int len) {
		// The whole string must be one or more of the digits 0–9, so "" and "12a" fail, and a null
		// string throws.
		Pattern digitPattern = Pattern.compile("\\d+");
		Matcher digitMatcher = digitPattern.matcher(telnum);
		new StringBuilder("matches: num | cnt : ").append(telnum).append(" | 8").append(", ").append(digitMatcher.matches());
		Logger.debug();
		return digitMatcher.matches();
	}


}
