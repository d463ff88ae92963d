/*
 * Finishes a block or report request sent from KtvUserInfoActivity. The loading dialog is
 * dismissed first, then actionType picks the branch: 0 for block, 1 for report. Code 100 shows a
 * success toast, and code 107 shows the server message in a confirm dialog; any other code shows
 * nothing.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/* 处理从服务端接收的消息填充数据 */

public final class BlockOrReportCallback implements HttpResultCallback {

	public BlockOrReportCallback(KtvUserInfoActivity ktvuserinfoactivity,
			int actionType) {
		activity = ktvuserinfoactivity;
		this.actionType = actionType;
	}

	/* 接收到服务器消息时触发 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean flag,
			Object obj) {
		KtvUserInfoActivity.getLoadingDialog(activity).dismiss();

		switch (actionType) {
		case 0:
			if (100 == basejson.code)
				FaceUtils
						.showToastResource(R.string.success_add_blockuser);

			else if (107 == basejson.code)
				KtvUserInfoActivity.showConfirmDialog(activity, basejson.message, null);
			/* 成功添加进黑名单提醒 */
			break;
		case 1:
			if (100 == basejson.code)
				FaceUtils.showToastResource(R.string.success_report_user);
			else if (107 == basejson.code)
				KtvUserInfoActivity.showConfirmDialog(activity, basejson.message, null);
			/* 举报成功提醒 */
			break;
		default:
			break;
		}
	}

	/**
	 * Only code 100 counts as success.
	 */
	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		return basejson.code == 100;
	}

	/**
	 * The callback counts as cancelled once the activity is finishing.
	 */
	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	private KtvUserInfoActivity activity;
	/**
	 * 0 for block and 1 for report, matching the values UserBlockConfirmListener and
	 * UserReportConfirmListener pass.
	 */
	private int actionType;
}
