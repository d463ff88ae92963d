/*
 * Runs a Renren access token update on the owning RenrenAuthHandler's renren object. Any Exception
 * is caught and its stack trace printed, so no Exception escapes run.
 */
package unnamed;

import android.os.Bundle;

import com.iflytek.share.renren.RenrenAuthError;

final class UpdateTokenTask implements Runnable {
 
	UpdateTokenTask(RenrenAuthHandler owner, String token,
			Bundle params) {
		this.owner = owner;
		this.token = token;
		this.params = params;
	}

	public final void run() {
		try {
			this.owner.renren.updateAccessToken(this.token);
		} catch (Exception e) {
			e.printStackTrace();
			new RenrenAuthError(e.getClass().getName(), e.getMessage(),
					e.toString());
		}
	}

	private Bundle params;
	private String token;
	private RenrenAuthHandler owner;
}
