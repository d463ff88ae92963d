/*
 * Submits a nickname for a user reached through an invite code, starting a request only when none
 * is pending.
 */
package unnamed;

import com.iflytek.xmmusic.invitecode.InputNickNameActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class NickNameSubmitter {

	public NickNameSubmitter(InputNickNameActivity activity) {
		this.activity = activity;
	}

	InputNickNameActivity activity;
	ApiRequest<BaseResultJson> pendingRequest;

	public void submitNickName(String nickName, UserInfo info) {
		// A null or empty name only shows a toast.
		if (KtvHelper.isNullOrEmpty(nickName)) {
			FaceUtils.showToast("请输入昵称");
			return;
		}

		// A non-null pending request means a submission is still running, so repeat calls are
		// ignored.
		if (pendingRequest == null) {
			activity.showProgressById(R.string.net_req);

			// back up the current user, then log out before completing the profile
			UserSession.saveBackupUser(UserSession.currentUser);
			
			FaceUtils.logoutWithoutContext();

			// The user object gets the nickname and is saved locally before the server is asked.
			info.username = nickName;
			
			UserSessionManager.saveUser(info);

			pendingRequest = AppUtils.resolveCall(new CompleteUserFactory(nickName));
			pendingRequest.executeAsync(new NickNameSubmitCallback(this, info));
		}
	}
}
