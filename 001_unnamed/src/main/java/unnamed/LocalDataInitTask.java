/*
 * Background start-up task. It sets up the default faces, creates the face temp directory when an
 * SD card is available, loads chat sessions from two databases when the cache is empty, and
 * restores the stored user into UserSession. It returns null, and onResult does nothing.
 */
package unnamed;

import com.iflytek.utils.SDCardManager;
import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.utils.Const;

/**
 * 用户信息初始化任务
 */
public final class LocalDataInitTask implements BackgroundTask {


    public LocalDataInitTask(FragmentRouter fragmentRuter) {
        
    }


	@Override
	public final Object doInBackground() {
		FaceUtils.initDefaultFaces();
		if (SDCardManager.isAvailable()) {
			KtvHelper.ensureDirectory(Const.faceTempDir);
		}
		if (ChatSessionCache.getSortedSessions().size() == 0) {
			ChatSessionCache
			.setSessionCaches(PrivateChatDatabase.getInstance().getAllSessions(), ChatDatabase.getInstance().loadSessions());
		}

		UserInfo user = PreferencesCache.getInstance().getObject(
				UserInfo.class);
		if (user != null) {
			// 更新Header里的基本信息
			UserSession.postHeader.uid = user.uid + "";
			UserSession.postHeader.utoken = user.utoken;
			// The current token is read before the user is replaced, so it can be put back when
			// the stored user has no token.
			String utoken = UserSession.currentUser.utoken;
			UserSession.setCurrentUser(user);
			// 本地utoken有可能被置空
			if(KtvHelper.isNullOrEmpty(user.utoken)){
				UserSession.currentUser.utoken = utoken;
			}
		}
		return null;
	}

	@Override
	public final void onResult(Object result) {

	}
}
