package unnamed;

import android.view.View;
import android.widget.EditText;

import com.iflytek.xmmusic.activitys.LoginActivity;

/**
 * Clear button of the login screen's password field: empties the field.
 */
public final class PasswordClearListener implements View.OnClickListener {

	private LoginActivity activity;

	public PasswordClearListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		((EditText) activity.findViewById(R.id.et_pass)).setText("");
	}
}
