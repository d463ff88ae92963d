/*
 * Indexed click handler that ignores the view and index and opens XMLoginActivity from the given
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.xm.login.XMLoginActivity;

public final class LoginActivityClickListener implements IndexedClickListener {
	private Activity activity;

	public LoginActivityClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v, int which) {
		XMLoginActivity.start(this.activity);
	}

}
