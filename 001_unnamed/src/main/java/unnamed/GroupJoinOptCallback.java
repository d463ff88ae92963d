/*
 * Applies the result of changing the group-join option on MyMessageSettingActivity. After the
 * dialog closes, a success with code 100 stores the option on the activity, copies it into
 * UserSession.userSetting and redraws the icons. Other replies get a failure toast, and the
 * retry-later message is shown when NetworkMonitor reports no connection.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.MyMessageSettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class GroupJoinOptCallback implements HttpResultCallback {

	public GroupJoinOptCallback(MyMessageSettingActivity activity, int option) {
		this.activity = activity;
		this.option = option;
	}

	/* 接收到网络消息后回调 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean flag, Object obj) {
		MyMessageSettingActivity.getLoadingDialog(activity).dismiss();

		// Both the flag and code 100 are checked, so a reply flagged successful with another code
		// still shows modify_fail.
		if (flag) {
			if (100 == basejson.code) {
				MyMessageSettingActivity.setGroupJoinOpt(activity, option);
				// The session value is read back from the activity so both hold the same option.
				UserSession.userSetting.groupJoinOpt = MyMessageSettingActivity
						.getGroupJoinOpt(activity);
				MyMessageSettingActivity.refreshGroupJoinIcons(activity);
				FaceUtils
						.showToastResource(R.string.success_group_join_limit_modify);
			} else {
				FaceUtils.showToastResource(R.string.modify_fail);
			}
		} else {
			if (!NetworkMonitor.getInstance().isConnected())
				FaceUtils.showToastResource(R.string.net_connect_fail_retry_later);
			else
				FaceUtils.showToastResource(R.string.modify_fail);
		}
	}
	
	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	private MyMessageSettingActivity activity;

	/**
	 * The requested option, applied only once the server accepts it.
	 */
	private int option;
}
