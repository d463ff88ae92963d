/*
 * Keeps the app-wide session in mutable static fields: the request header, the current user, a
 * backup of the logged-in user persisted under backupMyInfo, the current room and singer, app
 * settings, a lazily made session id and friend collections. saveBackupUser stores the backup.
 * getCurrentUser returns it, loading it from preferences when it is not in memory, unless it is
 * the default user. restoreUser makes it the current user again. Room setters do nothing while no
 * room is set.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.iflytek.common.entity.AppSettingEntity;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.entitys.PhotoInfo;
import com.torbevo.kalaok.entitys.PostHeader;
import com.torbevo.kalaok.entitys.RoomInfo;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.entitys.UserSettingInfo;
import com.torbevo.kalaok.items.NowSingerInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 用户会话信息
 */
public final class UserSession
{

	/**
	 * 客户端版本号
	 */
	public static String appVersion;

	/**
	 * 请求头授权信息
	 */
	public static PostHeader postHeader = new PostHeader();
	/**
	 * 当前用户，这个uid跟postHeader一致
	 */
	public static UserInfo currentUser = new UserInfo();

	/**
	 * 当前备份用户，这个从本地获取
	 */
	private static UserInfo backupUser = null;

	/**
	 * 当前房间
	 */
	public static RoomInfo currentRoom = null;

	/**
	 * 当前房间  当前演唱用户
	 */
	public static NowSingerInfo nowSinger = null;

	public static boolean roomFlag = false;

	public static String lastText = "";

	private static AppSettingEntity appSetting;

	public static UserSettingInfo userSetting = null;


	public static long lastTime = 0;

	public static boolean enabledFlag = true;

	/**
	 * 会话ID
	 */
	private static String sessionId = null;

	public static String getSessionId()
	{
		// A random UUID is made on first use and kept until clearAppSetting sets it back to null.
		if (KtvHelper.isNullOrEmpty(sessionId))
		{
			sessionId = UUID.randomUUID().toString();
		}
		return sessionId;
	}

	public static int stateCount = 0;

	/**
	 * 好友列表
	 */
	public static Set<KtvPersosnInfo> persons = new HashSet<KtvPersosnInfo>();
	/**
	 * containsPerson searches personList, while joinUsernames searches the persons set.
	 */
	public static List<KtvPersosnInfo> personList = new ArrayList<KtvPersosnInfo>();
	public static int personCount = 0;

	public static int extraCount = 0;

	public static boolean activeFlag = true;
	/**
	 * 保存一份用户信息
	 * @param info 用户信息
	 */
	public static void saveBackupUser(UserInfo info)
	{
		// Null and default users are ignored, leaving any earlier backup in place.
		if (info != null && !info.isDefaultUser())
		{
			DeepCopyUtil<UserInfo> copy = new DeepCopyUtil<UserInfo>();
			backupUser = (UserInfo) DeepCopyUtil.deepCopy(info);
			PreferencesCache cache = PreferencesCache.getInstance();
			UserInfo backup = backupUser;
			if (backup != null)
			{
				String value = null;
				try
				{
					value = JSON.toJSONString(backup);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// If serialization fails, the in-memory backup has already been replaced but the
				// stored one keeps its old value.
				if (!TextUtils.isEmpty(value))
				{
					SharedPreferences.Editor editor = cache.userPrefs.edit();
					editor.putString("backupMyInfo", value);
					editor.commit();
				}
			}
		}
	}

	/**
	 * 获取当前用户
	 *
	 * @return 用户
	 */
	public static UserInfo getCurrentUser()
	{
		// Can still return null when nothing was ever saved or the stored JSON fails to parse.
		if (backupUser == null)
		{
			backupUser = PreferencesCache.getInstance().getUserObject("backupMyInfo", UserInfo.class);
		}
		if (backupUser != null && backupUser.isDefaultUser())
		{
			return currentUser;
		}
		return backupUser;
	}

	/**
	 * 恢复当前用户为原始用户
	 */
	public static void restoreUser()
	{
		UserInfo backUp = UserSession.getCurrentUser();
		// A null backup leaves currentUser unchanged; otherwise the backup replaces it and is
		// saved via KtvHelper.saveUserInfo.
		if (backUp != null)
		{
			currentUser = backUp;
			KtvHelper.saveUserInfo(backUp);
		}
	}

	/**
	 * 设置当前用户
	 *
	 * @param info 用户信息
	 */
	public static void setCurrentUser(UserInfo info)
	{
		// Switching to a default user drops the in-memory backup, so the next getCurrentUser
		// reloads it from preferences. A null info throws.
		if (info.isDefaultUser())
		{
			backupUser = null;
		}
		currentUser = info;
	}

	/**
	 * 设置照片
	 *
	 * @param photoList 照片列表
	 */
	public static void setPhotos(List<PhotoInfo> photoList)
	{
		// Copies the list, so later changes to photoList do not reach the user. A null list
		// throws.
		currentUser.photos = new ArrayList<PhotoInfo>(photoList);
	}

	/**
	 * 当前是否在房间中
	 */
	public static boolean hasRoom()
	{
		return null != currentRoom;
	}

	/**
	 * 设置房间标题
	 *
	 * @param subject 标题
	 */
	public static void setRoomSubject(String subject)
	{
		if (UserSession.hasRoom())
		{
			currentRoom.roomSubject = subject;
		}
	}

	/**
	 * 设置当前房间中用户数
	 *
	 * @param userCount 用户数
	 */
	public static void setRoomUserCount(int userCount)
	{
		if (UserSession.hasRoom())
		{
			currentRoom.roomUserCount = userCount;
		}
	}

	/**
	 * 设置房间主题
	 *
	 * @param themeID 主题ID
	 * @param themeName 主题名称
	 * @param themeImage 主题图片
	 * @param themeSubject 主题标题
	 */
	public static void setRoomTheme(int themeID, String themeName,
			String themeImage, String themeSubject)
	{
		if (UserSession.hasRoom())
		{
			currentRoom.roomThemeID = themeID;
			currentRoom.roomThemeName = themeName;
			currentRoom.roomThemeImage = themeImage;
			currentRoom.roomThemeSubject = themeSubject;
		}
	}

	/**
	 * 客户端基础服务信息
	 *
	 * @param setting
	 */
	public static void setAppSetting(AppSettingEntity setting)
	{
		// A null setting is ignored; clearAppSetting is the way to remove a setting.
		if (setting != null)
		{
			UserSession.appSetting = setting;
		}
	}

	public static AppSettingEntity getAppSetting()
	{
		// Never null: without a setting, each call returns a new AppSettingEntity that is not
		// kept. Use hasAppSetting to tell the two cases apart.
		if (appSetting != null)
		{
			return appSetting;
		}
		else
		{
			return new AppSettingEntity();
		}
	}

	public static boolean hasAppSetting()
	{
		return null != appSetting;
	}

	public static boolean isSupportMV()
	{
		// Only the value 1 counts as supported, here and in isSupportGiftKCoin.
		return currentRoom != null && currentRoom.isSupportMV == 1;
	}

	public static boolean isSupportGiftKCoin()
	{
		return currentRoom != null && currentRoom.isSupportGiftKCoin == 1;
	}

	public static boolean hasLoginAccount(){
		// True when any one of the five linked-account or contact fields is non-empty.
		return !KtvHelper.isEmptyString(currentUser.qq_uid)
				|| !KtvHelper.isEmptyString(currentUser.sina_uid)
				|| !KtvHelper.isEmptyString(currentUser.email)
				|| !KtvHelper.isEmptyString(currentUser.phone)
				|| !KtvHelper.isEmptyString(currentUser.wx_uid);
	}

	/**
	 * 从缓存中清除房间信息
	 */
	public static void clearRoom()
	{
		currentRoom = null;
		nowSinger = null;
		// Also removes any RoomInfo saved through PreferencesCache.saveObject, which keys by class
		// name.
		PreferencesCache.getInstance().removeKey(RoomInfo.class.getName());
	}

	/**
	 * 清除客户端设置及会话ID
	 */
	public static void clearAppSetting()
	{
		appSetting = null;
		sessionId = null;
	}

	/**
	 * 是否为默认用户
	 *
	 * @return 是否为默认用户
	 */
	public static boolean isDefaultUser()
	{
		// Here uid 1 marks the default user, and a null currentUser is not treated as default.
		return currentUser != null && currentUser.uid == 1;
	}

	/**
	 * 判断人员列表中是否包含该用户
	 *
	 * @param uid 用户ID
	 */
	public static boolean containsPerson(int uid)
	{
		for (KtvPersosnInfo info : personList)
		{
			if (uid == info.uid)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * 根据用户ID拼接用户名
	 *
	 * @return 用户名
	 */
	public static String joinUsernames(int[] uids)
	{
		StringBuffer userName = new StringBuffer("");
		for (int id : uids)
		{
			// Each uid takes the first matching username from persons, and unknown ids add
			// nothing. For example, uids {3, 9} with only 3 known and named x give "x".
			for (KtvPersosnInfo p : persons)
			{
				if (id == p.uid)
				{
					userName.append(p.username).append(",");
					break;
				}
			}
		}
		// 去除最后一个
		String rst = userName.toString();
		if (rst.length() > 0)
		{
			rst = rst.substring(0, rst.length() - 1);
		}
		return rst;
	}

}
