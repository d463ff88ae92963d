/*
 * Receives the Weibo SDK's authorisation result. On success the token is stored twice, through
 * KtvHelper and under SINA_ACCESS_TOKEN in PrefsCache, the uid goes to SnsLoginState, and
 * SinaUserInfoListener continues the sign-in. Errors show a failure toast with the exception
 * message, and cancel does nothing.
 */
package unnamed;

import android.os.Bundle;

import com.iflytek.xmmusic.activitys.LoginActivity;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo authorisation of the login screen: keeps the token, then loads the user's profile to sign
 * in with it.
 */
public final class SinaAuthListener implements WeiboAuthListener {
	private LoginActivity activity;

	public SinaAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(Bundle values) {
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		KtvHelper.saveWeiboToken(activity, token);
		PrefsCache store = PrefsCache.getInstance();
		store.editor.putString("SINA_ACCESS_TOKEN", token.getToken());
		store.editor.commit();
		SnsLoginState.sinaUid = token.getUid();
		// The returned instance is not kept; this call runs before the static loadUserInfo.
		WeiboHelper.getInstance(activity);
		WeiboHelper.loadUserInfo(new SinaUserInfoListener(activity));
	}

	@Override
	public final void onWeiboException(WeiboException e) {
		TipUtil.showToastText(activity.getString(R.string.landing_fails) + e.getMessage());
	}

	@Override
	public final void onCancel() {
	}
}
