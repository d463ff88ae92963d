/*
 * Runs when the user confirms blocking from UserOptionListener's menu on KtvUserInfoActivity. It
 * shows the loading dialog and sends a signed blackOpt request with the viewed user's id as bid
 * and opt YES. The reply goes to the activity's action callback with type 0, the value
 * BlockOrReportCallback treats as block.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;

final class UserBlockConfirmListener implements IndexedClickListener {
	/**
	 * Gives access to the activity the menu belongs to.
	 */
	private UserOptionListener owner;

	UserBlockConfirmListener(UserOptionListener useroptionlistener) {
		owner = useroptionlistener;
	}

	/* 当点击"把用户拉入黑名单"中的确定时触发 */
	@Override
	public final void onClick(View view, int item) {
		KtvUserInfoActivity.getLoadingDialog(owner.activity).show(); // 显示一个提示框正在请求服务器
		SignedRequest request = new SignedRequest("blackOpt"); // 创建一个签名请求
		request.putString("bid",
				String.valueOf(KtvUserInfoActivity.getUserId(owner.activity)));
		request.putString("opt", "YES");
		// 将选择将此人添加进黑名单的消息发送到服务器
		AppServerClient
				.sendRequest(request,
						KtvUserInfoActivity.createActionCallback(owner.activity,
								0));
	}

}
