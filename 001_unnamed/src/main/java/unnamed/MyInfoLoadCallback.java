/*
 * Merges profile data fetched for MyInfoActivity into the session user. It clears the activity's
 * requesting state. On code 100 it parses the body as UserInfo with fastjson, copies email and
 * phone only when they have length, and saves the user to PreferencesCache. Any exception in that
 * work is caught and ignored.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/* 获取个人信息回调 */

public final class MyInfoLoadCallback implements HttpResultCallback {

	public MyInfoLoadCallback(MyInfoActivity myinfoactivity) {
		activity = myinfoactivity;
	}

	/**
	 * 异步执行回调返回写到这里
	 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean success,
			Object extra) {
		// The reset runs before the code check, so the requesting state clears on every reply.
		MyInfoActivity.resetRequesting(activity, false);
		try {
			if (100 == basejson.code) {
				userInfo = JSON.parseObject(basejson.body, UserInfo.class); // 获取Json

				if (null != userInfo) {
					// Values without length leave the session fields as they were, so a reply
					// missing email or phone does not erase them.
					if (!KtvHelper.hasLength(userInfo.email)) {
					} else {
						UserSession.currentUser.email = userInfo.email;
					}
					if (!KtvHelper.hasLength(userInfo.phone)) {
					} else {
						UserSession.currentUser.phone = userInfo.phone;
					}

					PreferencesCache.getInstance().saveObject(
							UserSession.currentUser);
				}
			}
		} catch (Exception e) {
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinish;
	}

	/* 个人信息 */
	private UserInfo userInfo;
	private MyInfoActivity activity;

}
