package unnamed;

import android.view.View;
import android.widget.EditText;

import com.iflytek.xmmusic.activitys.LoginActivity;

/**
 * Clear button of the login screen's account field: empties the field.
 */
public final class AccountClearListener implements View.OnClickListener {

	private LoginActivity activity;

	public AccountClearListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		((EditText) activity.findViewById(R.id.et_phone)).setText("");
	}
}
