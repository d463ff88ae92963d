package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.ui.fragment.menu.RightMenuFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

/**
 * Reply to the right-hand menu's "userDetail" request: stores the user in the session and redraws
 * the profile row and the binding row. A failed first request is retried once after 1000 ms.
 */
public final class MenuUserDetailCallback implements HttpResultCallback {
	private UserInfo userInfo;
	final RightMenuFragment fragment;

	public MenuUserDetailCallback(RightMenuFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean isSuccess(BaseResultJson resultJson) {
		if (resultJson.code != 100) {
			return false;
		}
		this.userInfo = JSON.parseObject(resultJson.body, UserInfo.class);
		if (this.userInfo != null && !RightMenuFragment.isDone(this.fragment)) {
			UserSession.currentUser.updateUserDetailData(this.userInfo);
			PreferencesCache.getInstance().saveObject(UserSession.currentUser);
		}
		return true;
	}

	@Override
	public final void onResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		if (!matched) {
			if (RightMenuFragment.getPendingRequests(this.fragment) < 2) {
				UiThreadHelper.postDelayed(1000L, new MenuUserDetailRetryTask(this));
			}
		} else if (this.userInfo != null && !RightMenuFragment.isDone(this.fragment)) {
			this.fragment.userInfoItem.refresh();
			RightMenuFragment.syncSnsBindState(this.fragment);
		}
	}

	@Override
	public final boolean isCancelled() {
		return RightMenuFragment.isDone(this.fragment);
	}
}
