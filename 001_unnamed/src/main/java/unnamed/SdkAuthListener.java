/*
 * Callback for the SDK authorisation request. It is dropped once the login activity is finishing,
 * counts code 100 as success, and passes the outcome to LoginActivity.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.LoginActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Ends the login screen's sign-in with the answer of the SDK authorisation.
 */
public final class SdkAuthListener implements HttpResultCallback {
	private LoginActivity activity;

	public SdkAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		return result.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		// The server message goes along with the outcome; a null result passes a null message.
		LoginActivity.handleBindResult(activity, isSuccess, result == null ? null : result.message);
	}
}
