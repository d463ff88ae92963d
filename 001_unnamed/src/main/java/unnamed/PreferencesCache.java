/*
 * Lazily creates one shared wrapper over two private preference files. user_table holds user data,
 * class-named JSON objects and the notification switches, and cache_preferences holds JSON values
 * under caller-chosen keys. Objects are written as fastjson strings and parsed back on read, and
 * every write commits synchronously. On reads, a missing key and unparseable JSON both give null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.KtvApplication;

/**
 * 本地缓存功能
 */
public final class PreferencesCache
{

	public SharedPreferences userPrefs;

	private SharedPreferences cachePrefs;

	/**
	 * Built on the first getInstance call, which needs KtvApplication.getInstance() to be set by
	 * then.
	 */
	private static PreferencesCache instance;

	private PreferencesCache()
	{
		userPrefs = KtvApplication.getInstance().getSharedPreferences(
			"user_table", Context.MODE_PRIVATE);

		cachePrefs = KtvApplication.getInstance().getSharedPreferences(
			"cache_preferences", Context.MODE_PRIVATE);
	}

	public static PreferencesCache getInstance()
	{
		if (instance == null)
		{
			instance = new PreferencesCache();
		}
		return instance;
	}

	public final boolean removeKey(String key)
	{

		SharedPreferences.Editor editor = userPrefs.edit();
		editor.remove(key);
		// Returns commit's result, which is true once the removal is written to storage.
		boolean ok = editor.commit();

		return ok;
	}

	public final void saveObject(Object obj)
	{
		if (obj != null)
		{
			try
			{
				String info = JSON.toJSONString(obj);
				SharedPreferences.Editor editor = userPrefs.edit();
				// Keyed by class name, so a second object of the same class replaces the first,
				// and getObject finds it by that name. A null object or a serialization error
				// writes nothing.
				editor.putString(obj.getClass().getName(), info);
				editor.commit();
			}
			catch (Exception e)
			{
			}
		}
	}

	/**
	 * 保存 Object
	 *
	 * @param key 键
	 * @param object 对象
	 */
	public final void saveObjectWithKey(String key, Object object)
	{
		String value = null;
		try
		{
			value = JSON.toJSONString(object);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// An empty or failed serialization leaves the old value under key in place.
		if (!TextUtils.isEmpty(value))
		{
			SharedPreferences.Editor editor = cachePrefs.edit();
			editor.putString(key, value);
			editor.commit();
		}
	}

	public final <T> T getObject(Class<T> load)
	{
		T obj = null;
		String text = userPrefs.getString(load.getName(), "");
		if (!KtvHelper.isEmptyString(text))
		{
			try
			{
				obj = JSON.parseObject(text, load);
			}
			catch (Exception e)
			{
			}
		}
		return obj;
	}


	public final <T> T getCachedObject(String key, Class<T> load)
	{
		T obj = null;
		String text = cachePrefs.getString(key, "");
		if (!KtvHelper.isEmptyString(text))
		{
			try
			{
				obj = JSON.parseObject(text, load);
			}
			catch (Exception e)
			{
			}
		}
		return obj;
	}

	public final <T> T getUserObject(String key, Class<T> load)
	{
		T obj = null;
		String text = userPrefs.getString(key, "");
		if (!KtvHelper.isEmptyString(text))
		{
			try
			{
				obj = JSON.parseObject(text, load);
			}
			catch (Exception e)
			{
			}
		}
		return obj;
	}

	/**
	 * 语音播报的设置
	 *
	 * @return 是否开启
	 */
	public final boolean isVoiceNotifyEnabled()
	{
		// Both switches default to on when unset, which includes after logout clears userPrefs.
		return userPrefs.getBoolean("NotifiVoiceSetting", true);
	}

	/**
	 * 语音播报的设置
	 *
	 * @param switchOn 是否开启
	 */
	public final void setVoiceNotify(boolean switchOn)
	{
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putBoolean("NotifiVoiceSetting", switchOn);
		editor.commit();
	}

	/**
	 * 通知开关的设置
	 *
	 * @return 是否开启
	 */
	public final boolean isSwitchNotifyEnabled()
	{
		return userPrefs.getBoolean("NotifiSwichSetting", true);
	}

	/**
	 * 通知开关的设置
	 *
	 * @param switchOn 是否开启
	 */
	public final void setSwitchNotify(boolean switchOn)
	{
		SharedPreferences.Editor editor = userPrefs.edit();
		editor.putBoolean("NotifiSwichSetting", switchOn);
		editor.commit();
	}
}
