/*
 * Finishes a birthday change sent from MyInfoActivity. It closes the loading dialog. On success it
 * stores the new birthday in seconds on UserSession.currentUser, refreshes the birthday and age
 * texts from it and saves the user to PreferencesCache. On failure it shows the server message or
 * a fallback toast.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.MyInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.Date;

public final class MyInfoBirthdayUpdateCallback implements HttpResultCallback {

	public MyInfoBirthdayUpdateCallback(MyInfoActivity activity, long birthday) {
		this.activity = activity;
		this.birthday = birthday;
	}

	/* 接收到服务器消息后回调函数 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean flag, Object obj) {

		MyInfoActivity.getLoadingDialog(activity).dismiss(); // 关闭提示框

		if (flag) {
			// birthday is in seconds, so it is multiplied by 1000 for Date and DateUtils; e.g.
			// 86400 becomes 86400000 ms, one day after the epoch.
			UserSession.currentUser.birthday = birthday;
			MyInfoActivity.getBirthdayText(activity).setText(
					MyInfoActivity.getDateFormat(activity)
							.format(new Date(UserSession.currentUser.birthday * 1000L))
							.toString());
			MyInfoActivity.getAgeText(activity).setText(
					DateUtils.formatAge(DateUtils.fromMillis(UserSession.currentUser.birthday * 1000L)));
			PreferencesCache.getInstance().saveObject(UserSession.currentUser); // 更新到缓存中
		} else {
			// A message with length is shown after the input_prefix string; otherwise the fixed
			// birthday-failure string is used.
			if (KtvHelper.hasLength(basejson.message))
				FaceUtils.showToast((new StringBuilder())
						.append(activity
								.getString(R.string.input_prefix))
						.append(basejson.message).toString()); // 修改失败提醒
			else
				FaceUtils
						.showToastResource(R.string.modify_birthday_fail_miaoshou);
		}
	}

	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	/* 当activity预设已经被完成时 */
	@Override
	public final boolean isCancelled() {
		// Cancellation follows the activity's own isFinish field rather than isFinishing().
		return activity.isFinish;
	}

	private MyInfoActivity activity;

	private long birthday;

}
