/*
 * Watches the invite-code field and starts a key check once the text reaches six characters,
 * showing progress until InviteCodeCheckCallback answers.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.iflytek.xmmusic.invitecode.InviteCodeActivity;
import com.torbevo.kalaok.entitys.UserInfo;

public final class InviteCodeTextWatcher implements TextWatcher {
	public InviteCodeTextWatcher(InviteCodeActivity pActivity) {
		activity = pActivity;
	}

	private InviteCodeActivity activity;

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int count = s.toString().length();
		// Each edit at length 6 or more starts a new check; for example, typing a seventh
		// character sends another request.
		if (count >= 6) {

			InviteCodeHolder holder = InviteCodeActivity.getController(activity);
			// The code is read again from the activity's input field, not from the edited text.
			String code = InviteCodeActivity.getInputField(activity).getText().toString();
			
			if (KtvHelper.isNullOrEmpty(code)) {
				FaceUtils.showToast("请输入邀请码");
				return;
			}
			
			holder.activity.showProgressById(R.string.net_req);
			
			ApiRequest<UserInfo> pending = AppUtils.resolveCall(new CheckInviteKeyFactory(code));
			pending.executeAsync(new InviteCodeCheckCallback(holder));
			
		}
	}

}
