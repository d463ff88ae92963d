/*
 * Second step after SinaAuthListener: parses the profile JSON from loadUserInfo, stores the uid in
 * SnsLoginState and on LoginActivity, then passes the SINA source, uid, screen name and sex code
 * to LoginActivity.bindSnsAccount.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.xmmusic.activitys.LoginActivity;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Reads the Weibo user's id, name and gender and signs in to the app with them.
 */
public final class SinaUserInfoListener implements WeiboHelper.RequestListener {
	private LoginActivity activity;

	public SinaUserInfoListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(String response) {
		JSONObject user;
		// A parse error is treated like a missing idstr, so bad JSON and an empty uid both end in
		// the server-busy failure toast.
		try {
			user = JSON.parseObject(response);
		} catch (Exception e) {
			user = null;
		}
		if (user == null || !KtvHelper.hasLength(user.getString("idstr"))) {
			TipUtil.showToastText(activity.getString(R.string.landing_fails)
					+ activity.getString(R.string.server_busy));
			return;
		}
		String uid = user.getString("idstr");
		SnsLoginState.sinaUid = uid;
		LoginActivity.setSnsUid(activity, uid);
		String sex = String.valueOf(LoginActivity.toSexCode(activity, user.getString("gender")));
		LoginActivity.bindSnsAccount(activity, "SINA", uid, user.getString("screen_name"), sex);
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		TipUtil.showToastText(activity.getString(R.string.landing_fails) + e.getMessage());
	}
}
