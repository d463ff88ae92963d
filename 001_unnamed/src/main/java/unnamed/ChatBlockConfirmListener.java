/*
 * Runs when the user confirms blocking the private-chat partner from ChatMenuListener's menu. It
 * shows the page helper's waiting state and builds a signed blackOpt request with the partner uid
 * as bid and opt YES. The request is sent with the callback ChatActivity creates for action 0, the
 * block branch of ChatActionCallback.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ChatActivity;

/* 聊天用户上拉里的 黑名单确认按钮监听 */

final class ChatBlockConfirmListener implements IndexedClickListener {

	ChatBlockConfirmListener(ChatMenuListener chatMenuListener) {
		owner = chatMenuListener;
	}

	/* 点击确认按钮时触发 */
	@Override
	public final void onClick(View view, int item) {
		/* 显示一个状态提示框，和是否请求服务器 */
		ChatActivity.getPageHelper(owner.activity).show();

		/* 创建一个签名的请求，把一些必须的参数放到请求里面 */
		SignedRequest signedrequest = new SignedRequest("blackOpt");
		/* 放到黑名单里面去 */
		signedrequest.putString("bid",
				String.valueOf(ChatActivity.getPrivateUser(owner.activity).uid));
		signedrequest.putString("opt", "YES");

		AppServerClient
				.sendRequest(signedrequest, ChatActivity.createCallbackFor(owner.activity, 0));
	}

	/**
	 * The menu listener that created this one; its activity field supplies the page helper and the
	 * partner.
	 */
	private ChatMenuListener owner;

}
