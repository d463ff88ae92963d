/*
 * Applies the result of a message-receive option change on a YinSiSettingActivity: on success it
 * stores the option in the activity and the session settings and flips the two icons; on failure
 * it toasts a network or generic error.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.YinSiSettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class MsgRcvOptCallback implements HttpResultCallback {
	public MsgRcvOptCallback(YinSiSettingActivity activity, int option) {
		this.activity = activity;
		this.option = option;
	}

	private YinSiSettingActivity activity;
	private int option;

	@Override
	public void onResult(BaseResultJson pResult, boolean success, Object param) {
		// The loading dialog closes whatever the outcome.
		YinSiSettingActivity.getLoadingDialog(activity).dismiss();
		if (success) {
			YinSiSettingActivity.setMsgRcvOpt(activity, option);
			UserSession.userSetting.msgRcvOpt = option;

			// Option 0 lights the first icon; any other value lights the second.
			if (option == 0) {
				YinSiSettingActivity.getMsgRcvFirstIcon(activity).setImageResource(R.drawable.opt_on);
				YinSiSettingActivity.getMsgRcvSecondIcon(activity).setImageResource(R.drawable.opt_off);
			} else {
				YinSiSettingActivity.getMsgRcvSecondIcon(activity).setImageResource(R.drawable.opt_on);
				YinSiSettingActivity.getMsgRcvFirstIcon(activity).setImageResource(R.drawable.opt_off);
			}

		} else {
			// Without a connection the network warning is shown, otherwise a generic failure.
			if (!NetworkMonitor.getInstance().isConnected()) {
				FaceUtils.showToastResource(R.string.net_error_warn);
			} else {
				FaceUtils.showToastResource(R.string.op_relate_fail);
			}
		}
	}

	@Override
	public boolean isSuccess(BaseResultJson pResult) {
		return pResult.code == 100;// operation success
	}

	@Override
	public boolean isCancelled() {
		return activity.isFinishing();
	}

}
