/*
 * Applies the result of changing the message-receive option on MyMessageSettingActivity. On
 * success it stores the option on the activity and in UserSession.userSetting, then marks one of
 * two icons as selected. On failure it shows a toast that depends on whether NetworkMonitor
 * reports a connection.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.MyMessageSettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/* 消息接收设置回调 */

public final class MessageRcvOptCallback implements HttpResultCallback {

	public MessageRcvOptCallback(MyMessageSettingActivity activity, int option) {
		this.activity = activity;
		this.option = option;
	}

	@Override
	public final void onResult(BaseResultJson basejson, boolean flag, Object obj) {
		MyMessageSettingActivity.getLoadingDialog(activity).dismiss();

		// Success rests only on the flag here, with no second check of code 100 as in
		// GroupJoinOptCallback.
		if (flag) {
			MyMessageSettingActivity.setMsgRcvOpt(activity, option);
			UserSession.userSetting.msgRcvOpt = option;
			// Option 0 selects the receive-all icon; any other value selects the deny icon. The
			// other icon is reset to the plain ic_history image.
			if (option == 0) {
				MyMessageSettingActivity.getMsgRcvAllIcon(activity)
						.setImageResource(R.drawable.ic_history_selected);
				MyMessageSettingActivity.getMsgRcvDenyIcon(activity)
						.setImageResource(R.drawable.ic_history);
			} else {
				MyMessageSettingActivity.getMsgRcvDenyIcon(activity)
						.setImageResource(R.drawable.ic_history_selected);
				MyMessageSettingActivity.getMsgRcvAllIcon(activity)
						.setImageResource(R.drawable.ic_history);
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
	 * The requested option, stored only after success.
	 */
	private int option;

}
