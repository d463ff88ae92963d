/*
 * Persists location entities as JSON strings in a private SharedPreferences table, under one key
 * for the location in use and one for the real fix. On construction, if neither key exists, it
 * migrates data from older storage. It tries PreferencesCache entries under the same keys first;
 * otherwise it reads a legacy address JSON string that may embed a realAddress. Data is copied
 * only when the current location is valid, and the old entries are removed only after copying.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.iflytek.location.LocationEntity;
import com.iflytek.xmmusic.activitys.KtvApplication;

import org.json.JSONObject;

public class LocationStorage {
	private final String tableName;
	//缓存当前经纬度地址信息
	final String currentKey;
	//缓存经纬度地址信息，始终缓存真实经纬度地址
	final String realKey;
	SharedPreferences prefs;

	protected LocationStorage() {
		currentKey =  LocationStorage.class.getName() + "_current_location";
		realKey = LocationStorage.class.getName() + "_real_location";
		tableName = LocationStorage.class.getName() + "_localtion_table";
		prefs = KtvApplication.getInstance().getSharedPreferences(tableName, Context.MODE_PRIVATE);

		// 本地表为空时从旧缓存迁移地址
		if (!hasKey(currentKey) && !hasKey(realKey)){
            // gotoPlan stays 0 when the first source had no valid current location, which sends
            // construction on to the legacy migration.
            int gotoPlan = 0;
            LocationEntity currentEn = PreferencesCache.getInstance().getUserObject(currentKey, LocationEntity.class);
            LocationEntity realEn = PreferencesCache.getInstance().getUserObject(realKey, LocationEntity.class);
            if (currentEn != null && currentEn.isLocationValid()){
                save(currentKey, currentEn);
                // An invalid real location is not copied, but both old keys are still removed.
                if (realEn != null && realEn.isLocationValid())
                    save(realKey, realEn);
                PreferencesCache.getInstance().removeKey(currentKey);
                PreferencesCache.getInstance().removeKey(realKey);
                gotoPlan = 1;
            }
            if (gotoPlan == 0)
                migrateLegacy();
        }
	}

    private void migrateLegacy() {
        String addString = PreferencesCache.getInstance().userPrefs.getString("com.torbevo.kalaok.entitys.UserAddressInfo", "");
        if (!KtvHelper.isEmptyString(addString)){
            LocationEntity currentEn = null;
            LocationEntity realEn = null;
            try {
                currentEn = JSON.parseObject(addString, LocationEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // realAddress is read with org.json as a nested string and parsed separately; if
                // the field is missing, getString throws and realEn stays null.
                JSONObject realObj = new JSONObject(addString);
                String realStr = realObj.getString("realAddress");
                if (KtvHelper.hasLength(realStr))
                    realEn = JSON.parseObject(realStr, LocationEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (currentEn != null && currentEn.isLocationValid()){
                save(currentKey, currentEn);
                if (realEn != null && realEn.isLocationValid())
                    save(realKey, realEn);
                PreferencesCache.getInstance().removeKey("com.torbevo.kalaok.entitys.UserAddressInfo");
            }
        }
    }

	private boolean hasKey(String key) {
		return prefs.contains(key);
	}

	void save(String key, Object obj) {
		if (obj != null) {
			String str = null;
			try {
				str = JSON.toJSONString(obj);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A serialization failure or empty JSON writes nothing, so the earlier value for that
			// key is kept.
			if (!TextUtils.isEmpty(str)) {
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(key, str);
				editor.commit();
			}
		}
	}

	<T> T load(String key, Class<T> cls) {
		// A missing key, an empty string and unparsable JSON all yield null.
		String str = prefs.getString(key, "");
		T entity = null;
		if (!KtvHelper.isEmptyString(str)) {
			try {
				entity = JSON.parseObject(str, cls);
			} catch (Exception e) {
			}
		}
		return entity;
	}
}
