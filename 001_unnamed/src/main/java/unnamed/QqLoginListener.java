/*
 * Handles QQ sign-in for the login screen. On completion it reads openid, gender and nickname from
 * a JSONObject response. It then stores the open id in SnsLoginState and on the activity, and
 * binds a "QQ" account through LoginActivity. A non-JSON response or a missing openid shows a
 * login-failed, server-busy toast, and an error appends its message.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.LoginActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ sign-in of the login screen: keeps the QQ open id and signs in to the app with it.
 */
public final class QqLoginListener implements IUiListener {
	private LoginActivity activity;

	public QqLoginListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Object response) {
		JSONObject json = response instanceof JSONObject ? (JSONObject) response : null;
		// The null fallback makes a missing openid key yield null, which the hasLength check below
		// rejects.
		String openId = json == null ? null : json.optString("openid", null);
		if (!KtvHelper.hasLength(openId)) {
			TipUtil.showToastText(activity.getString(R.string.landing_fails)
					+ activity.getString(R.string.server_busy));
			return;
		}
		SnsLoginState.qqUid = openId;
		LoginActivity.setSnsUid(activity, openId);
		// json is non-null here, because a null json leaves openId null and returns above.
		String sex = String.valueOf(LoginActivity.toSexCode(activity, json.optString("gender", null)));
		// A missing nickname is sent as an empty string.
		LoginActivity.bindSnsAccount(activity, "QQ", openId, json.optString("nickname", ""), sex);
	}

	@Override
	public final void onError(UiError error) {
		TipUtil.showToastText(activity.getString(R.string.landing_fails)
				+ (error == null || error.errorMessage == null ? "" : error.errorMessage));
	}

	@Override
	public final void onCancel() {
	}
}
