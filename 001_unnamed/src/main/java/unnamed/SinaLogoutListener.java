/*
 * Answers the Weibo logout request: on success it resets the shared pending flag and uid in
 * SnsLoginState. An error leaves both as they were, so the logout stays pending.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.LoginActivity;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Clears the pending Weibo logout once it is done.
 */
public final class SinaLogoutListener implements WeiboHelper.RequestListener {
	private LoginActivity activity;

	public SinaLogoutListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete(String response) {
		SnsLoginState.weiboLogoutPending = false;
		SnsLoginState.sinaUid = null;
	}

	@Override
	public final void onWeiboException(WeiboException e) {
	}
}
