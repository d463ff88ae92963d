/*
 * Handles the user detail response for MyFragment in two steps that share the userInfo field.
 * isSuccess parses the body into a UserInfo when the code is 100, then stores and saves it while
 * the fragment lives. onResult reads that stored userInfo: on a match it rebinds the SNS accounts
 * and redraws. Without a match it schedules a delayed retry.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.iflytek.xmmusic.my.MyFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.UserInfo;

public final class MyFragmentUserInfoCallback implements HttpResultCallback {
	private UserInfo userInfo;
	final MyFragment fragment;

	public MyFragmentUserInfoCallback(MyFragment myFragment) {
		this.fragment = myFragment;
	}

	@Override
	public final boolean isSuccess(BaseResultJson resultJson) {
		boolean result;
		// Only code 100 counts as success; any other code returns false and leaves userInfo as it
		// was.
		if (resultJson.code == 100) {
			this.userInfo = JSON.parseObject(resultJson.body, UserInfo.class);
			// The parsed user is stored into the session and saved only while isDestroyed
			// returns false.
			if (this.userInfo != null && !MyFragment.isDestroyed(this.fragment)) {
				UserSession.currentUser.updateUserDetailData(this.userInfo);
				PreferencesCache.getInstance().saveObject(UserSession.currentUser);
			}

			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public final void onResult(BaseResultJson resultJson, boolean matched, Object callbackObj) {
		if (!matched) {
			// A retry is scheduled only while the fragment's request count is below 2. It runs one
			// second later as a refresh task built on this callback.
			if (MyFragment.getRequestCount(this.fragment) < 2) {
				UiThreadHelper.postDelayed(1000L, new MyFragmentRefreshTask(this));
			}
		} else if (this.userInfo != null && !MyFragment.isDestroyed(this.fragment)) {
			MyFragment.bindSnsAccounts(this.fragment);
			MyFragment.getAdapter(this.fragment).notifyDataSetChanged();
		}
	}

	@Override
	public final boolean isCancelled() {
		return MyFragment.isDestroyed(this.fragment);
	}
}
