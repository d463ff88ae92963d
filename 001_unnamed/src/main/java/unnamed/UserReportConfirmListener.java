/*
 * Runs when reporting the viewed user is confirmed. It shows the loading dialog and sends a signed
 * reportUser request with the user id as bid. The reply goes to the activity's action callback
 * with type 1, the report branch in BlockOrReportCallback. Unlike the chat report, no note is
 * attached.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;

final class UserReportConfirmListener implements IndexedClickListener {

	UserReportConfirmListener(UserOptionListener useroptionlistener) {
		owner = useroptionlistener;
	}

	@Override
	public final void onClick(View view, int item) {
		KtvUserInfoActivity.getLoadingDialog(owner.activity).show(); // 显示一个正在请求服务器提示框

		SignedRequest request = new SignedRequest("reportUser"); // 请求服务器消息
		request.putString("bid",
				String.valueOf(KtvUserInfoActivity.getUserId(owner.activity)));

		AppServerClient
				.sendRequest(request,
						KtvUserInfoActivity.createActionCallback(owner.activity,
								1));
	}

	private UserOptionListener owner;

}
