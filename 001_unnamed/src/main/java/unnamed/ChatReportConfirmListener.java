/*
 * Runs on confirming a report of the private-chat partner. It shows the waiting page and builds a
 * signed reportUser request with the partner uid as bid. It adds the chat rows currently visible
 * in the list as a note, then sends the request with ChatActivity's callback for action 1.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ChatActivity;

/* 聊天用户上拉里的 举报确认按钮监听 */

final class ChatReportConfirmListener implements IndexedClickListener {

	ChatReportConfirmListener(ChatMenuListener chatMenuListener) {
		owner = chatMenuListener;
	}

	/* 点击确认按钮时触发 */
	@Override
	public final void onClick(View view, int item) {
		/* 显示一个状态提示框，和是否请求服务器 */
		ChatActivity.getPageHelper(owner.activity).show();

		/* 创建一个签名的请求，把一些必须的参数放到请求里面 */
		SignedRequest signedrequest = new SignedRequest("reportUser");
		/* 举报的ID */
		signedrequest.putString("bid",
				String.valueOf(ChatActivity.getPrivateUser(owner.activity).uid));

		/* 聊天的记录 */
		ChatPresenter chatPresenter = ChatActivity.getChatView(owner.activity);
		/* 下面的这些东西就是统计聊天记录 */
		StringBuilder stringbuilder = new StringBuilder();
		// Only rows from the first to the last visible position go into the note, each as
		// from:message followed by a bar; e.g. two visible rows give "a:hi|b:yo|". With no visible
		// rows, the last position is below the first and the note stays empty.
		int first = chatPresenter.listView.getFirstVisiblePosition();
		int end = chatPresenter.listView.getLastVisiblePosition();
		if (end >= first) {
			for (; first <= end; first++) {
				// Each adapter item is cast to ChattingAdapter, whose data supplies the sender and
				// the text.
				ChattingAdapter chattingAdapter = (ChattingAdapter) chatPresenter.adapter
						.getItem(first);
				stringbuilder.append(chattingAdapter.data.from).append(":")
						.append(chattingAdapter.data.message).append("|");
			}

		}
		/* 请求里加上聊天记录 */
		signedrequest.putString("note", stringbuilder.toString());

		AppServerClient
				.sendRequest(signedrequest, ChatActivity.createCallbackFor(owner.activity, 1));
	}

	private ChatMenuListener owner;

}
