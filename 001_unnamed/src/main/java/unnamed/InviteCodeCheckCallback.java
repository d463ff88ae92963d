/*
 * Receives the invite-key check for the activity in an InviteCodeHolder: success moves on to
 * nickname entry with the returned user, failure shows the server tip in a dialog.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.InputNickNameActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class InviteCodeCheckCallback implements ResponseCallback<UserInfo> {
	InviteCodeCheckCallback(InviteCodeHolder pHolder) {
		holder = pHolder;
	}

	private InviteCodeHolder holder;

	@Override
	public void onSuccess(UserInfo pData, BaseResultJson pJson) {
		// Progress is dismissed on both paths before moving on.
		holder.activity.dismissProgress();
		InputNickNameActivity.launch(holder.activity, pData);
	}

	@Override
	public boolean isAlive() {
		return holder.activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson pJson) {
		holder.activity.dismissProgress();
		KtvHelper.showDialogWithTitle(holder.activity, pJson.clientForTip, null);
		
	}

}
