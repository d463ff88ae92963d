/*
 * Lazily created singleton over a private SharedPreferences file. It reads plain strings, and
 * objects stored as JSON are parsed with fastjson. clear empties the file and drops the instance,
 * so the next getInstance builds a new one with a fresh editor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.KtvApplication;

public final class PrefsCache {
	private Context context;
	private SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	private static PrefsCache instance;

	private PrefsCache() {
		context = KtvApplication.getInstance();
		
		// Always true on a new instance. If opening the preferences throws, prefs and editor stay
		// null.
		if (prefs == null || editor == null) {
			try {
				prefs = context.getSharedPreferences("WEIBO_SDK_DEMO",
						Context.MODE_PRIVATE);
				editor = prefs.edit();
			} catch (Exception e) {
			}
		}

	}

	public static PrefsCache getInstance() {
		if (instance == null) {
			instance = new PrefsCache();
		}
		return instance;
	}

	public <T> T getObject(String key, Class<T> clazz) {
		T obj = null;
		try {
			String str = prefs.getString(key, "");
			// A missing or empty value gives null, and a value that fails to parse also gives
			// null.
			if (!KtvHelper.isEmptyString(str)) {
				obj = JSON.parseObject(str, clazz);
			}
		} catch (Exception e) {
		}
		return obj;
	}

	public String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	/**
	 * Reopens the file and commits an empty editor, then nulls the fields and the singleton.
	 */
	public void clear() {
		prefs = context.getSharedPreferences("WEIBO_SDK_DEMO",
				Context.MODE_PRIVATE);
		editor = prefs.edit();
		editor.clear();
		editor.commit();
		prefs = null;
		editor = null;
		instance = null;
	}

}
