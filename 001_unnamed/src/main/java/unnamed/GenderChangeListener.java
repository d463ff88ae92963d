/*
 * Sets the edited user's sex code from the checked radio button: male is 1, secret is 2 and female
 * is 0.
 */
package unnamed;

import android.widget.RadioGroup;

import com.iflytek.xmmusic.xm.login.EditUserInfoActivity;

public final class GenderChangeListener implements RadioGroup.OnCheckedChangeListener {
	private EditUserInfoActivity activity;
	
	public GenderChangeListener(EditUserInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int i) {
		// Any other button id leaves sex unchanged.
		switch (i) {
		case R.id.rbMale:
			EditUserInfoActivity.getEditedUserInfo(activity).sex = 1;
			break;
		case R.id.rbSecret:
			EditUserInfoActivity.getEditedUserInfo(activity).sex = 2;
			break;
		case R.id.rbFemale:
			EditUserInfoActivity.getEditedUserInfo(activity).sex = 0;
			break;
		}
	}
}
