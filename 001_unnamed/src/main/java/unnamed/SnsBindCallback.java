/*
 * Handles the reply to a QQ or SINA account bind for MyFragment. isSuccess refreshes
 * UserSession.userSetting with a separate getUserSetting request, then reads sns_uid from a
 * code-100 reply. onResult uses that uid to update the account icon and the session user's uid
 * field, then refreshes the bind state.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.my.MyFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserSettingInfo;

import org.json.JSONObject;

public final class SnsBindCallback implements HttpResultCallback {
	// 所属界面
	private MyFragment fragment;
	// 第三方账号类型
	private String snsType;
	// 第三方账号
	private String snsUid;

	// 构造函数
	public SnsBindCallback(MyFragment fragment, String type) {
		this.fragment = fragment;
		this.snsType = type;
		// Set only by isSuccess, so onResult sees null unless isSuccess ran first and found
		// sns_uid. A null uid clears the stored uid.
		this.snsUid = null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onResult(BaseResultJson json, boolean result, Object tag) {
		if (result) {
			// 设置第三方账号记录
			if ("QQ".equals(snsType)) {
				MyFragment.getSnsBinder(fragment).updateQqIcon(snsUid);
				if (snsUid != null) {
					UserSession.currentUser.qq_uid = "" + snsUid;
				} else {
					UserSession.currentUser.qq_uid = null;
				}
			} else {
				if ("SINA".equals(snsType)) {
					MyFragment.getSnsBinder(fragment).updateSinaIcon(snsUid);
					if (snsUid != null) {
						UserSession.currentUser.sina_uid = "" + snsUid;
					} else {
						UserSession.currentUser.sina_uid = null;
					}
				}
			}
			MyFragment.getSnsBinder(fragment).updateBindState();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isSuccess(BaseResultJson json) {
		SignedRequest request = new SignedRequest("getUserSetting");
		// The settings refresh runs whatever the bind code is. A null result, or a body that
		// parses to null, keeps the old setting.
		BaseResultJson result = AppServerClient.execute(request);
		if (result != null) {
			UserSettingInfo us = JSON.parseObject(result.body, UserSettingInfo.class);
			if (us != null) {
				UserSession.userSetting = us;
			}
		}
		// 绑定成功，获得第三方账号
		if (json.code == 100) {
			// A body that fails to parse is ignored, leaving snsUid null.
			try {
				JSONObject jsonObject = new JSONObject(json.body);
				if (jsonObject.has("sns_uid")) {
					snsUid = jsonObject.getString("sns_uid");
				}
			} catch (Exception ignored) {
				// ignore
			}
		}

		return json.code == 100;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final boolean isCancelled() {
		return MyFragment.isDestroyed(fragment);
	}
}
