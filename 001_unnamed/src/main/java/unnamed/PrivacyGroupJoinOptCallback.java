/*
 * Applies the result of a group-join option change on a YinSiSettingActivity: stores the option,
 * refreshes the icons and toasts the outcome, or toasts a network or generic failure.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.YinSiSettingActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PrivacyGroupJoinOptCallback implements HttpResultCallback {
	public PrivacyGroupJoinOptCallback(YinSiSettingActivity activity, int opt) {
		this.activity = activity;
		joinOption = opt;
	}

	private YinSiSettingActivity activity;
	private int joinOption;

	@Override
	public void onResult(BaseResultJson pResult, boolean success, Object param) {
		YinSiSettingActivity.getLoadingDialog(activity).dismiss();
		if (success) {
			// Even a successful call is applied only when the code is 100; any other code is
			// reported as a failure.
			if (100 == pResult.code) {
				YinSiSettingActivity.setGroupJoinOpt(activity, joinOption);
				// Session settings may be null, so they are only updated when present.
				if (UserSession.userSetting != null) {
					UserSession.userSetting.groupJoinOpt = YinSiSettingActivity.getGroupJoinOpt(activity);
				}
				YinSiSettingActivity.refreshGroupJoinIcons(activity);
				FaceUtils.showToastResource(R.string.op_success);
			} else {
				FaceUtils.showToastResource(R.string.op_relate_fail);
			}
		} else {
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
