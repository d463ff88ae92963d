/*
 * Handles the bottom menu on KtvUserInfoActivity. Item 0 asks to confirm blocking the user and
 * item 1 asks to confirm reporting, each with a confirm listener that sends the request. Other
 * items do nothing.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;

/* 用户点击上拉菜单时的选项 */

public final class UserOptionListener implements IndexedClickListener {

	public UserOptionListener(KtvUserInfoActivity ktvuserinfoactivity) {
		activity = ktvuserinfoactivity;
	}

	/**
	 * 当上拉枪单被点击时触发
	 * */
	@Override
	public final void onClick(View view, int item) {
		switch (item) {
		case 0:
			KtvUserInfoActivity.showConfirmDialog(activity,
					activity.getString(R.string.confirm_block_user),
					new UserBlockConfirmListener(this)); // 如果点击了 block user
															// 按钮时触发
			break;
		case 1:
			KtvUserInfoActivity.showConfirmDialog(activity,
					activity.getString(R.string.confirm_report_user),
					new UserReportConfirmListener(this)); // 点击了 举报用户 按钮

			break;

		default:
			break;
		}
	}

	/**
	 * Package-visible so the two confirm listeners can reach the activity through this listener.
	 */
	final KtvUserInfoActivity activity;

}
