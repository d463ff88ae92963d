/*
 * Ends a nickname submission started by NickNameSubmitter: success closes this and the invite-code
 * screen and opens the chat screen with the user; failure logs out and saves the session user
 * back.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.InviteCodeActivity;
import com.iflytek.xmmusic.roombinded.NewXMCompChatActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

final class NickNameSubmitCallback implements ResponseCallback<BaseResultJson> {
	NickNameSubmitCallback(NickNameSubmitter pHolder, UserInfo pInfo) {
		holder = pHolder;
		info = pInfo;
	}

	private NickNameSubmitter holder;
	private UserInfo info;

	@Override
	public void onSuccess(BaseResultJson pResult, BaseResultJson pJson) {
		// Clearing the pending request lets NickNameSubmitter accept another submission.
		holder.pendingRequest = null;
		holder.activity.dismissProgress();
		holder.activity.finish();
		ActivityStack.getInstance().finishActivity(InviteCodeActivity.class.getName());
		NewXMCompChatActivity.start(holder.activity, info);
	}

	@Override
	public boolean isAlive() {
		return holder.activity.isFinishing();
	}

	@Override
	public void onError(BaseResultJson pJson) {
		holder.pendingRequest = null;
		// The current user is read before logout so it can be saved back afterwards.
		UserInfo info = UserSession.getCurrentUser();
		FaceUtils.logout(holder.activity);
		UserSessionManager.saveUser(info);
		holder.activity.dismissProgress();
		FaceUtils.showToast(pJson.clientForTip);
	}

}
