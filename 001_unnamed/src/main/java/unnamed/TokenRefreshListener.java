/*
 * Only a result code of 100 counts as success, and only then does the login activity close; any
 * other code leaves it open.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.LoginActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * Closes the login screen once the saved user's token has been refreshed.
 */
public final class TokenRefreshListener implements HttpResultCallback {
	private LoginActivity activity;

	public TokenRefreshListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean isCancelled() {
		// A login screen that is already finishing cancels the handling of the result.
		return activity.isFinishing();
	}

	@Override
	public final boolean isSuccess(BaseResultJson result) {
		return result.code == 100;
	}

	@Override
	public final void onResult(BaseResultJson result, boolean isSuccess, Object userData) {
		if (isSuccess) {
			activity.finish();
		}
	}
}
