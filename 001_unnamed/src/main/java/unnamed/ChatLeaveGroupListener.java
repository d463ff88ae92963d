/*
 * Runs on confirming leave-group in ChatActivity. It shows the waiting page and sends a signed
 * groupOpt request with the chat target id as groupId and opt exit. The reply goes to
 * ChatActivity's callback for action 2, the leave branch of ChatActionCallback.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ChatActivity;

public final class ChatLeaveGroupListener implements IndexedClickListener {

	public ChatLeaveGroupListener(ChatActivity activity) {
		this.activity = activity;
	}

	/* 点击确认时 */
	@Override
	public final void onClick(View view, int item) {
		ChatActivity.getPageHelper(activity).show();

		SignedRequest signedrequest = new SignedRequest("groupOpt");
		signedrequest.putInt("groupId", ChatActivity.getChatTargetId(activity));
		signedrequest.putString("opt", "exit");

		/* 退出群 */
		AppServerClient.sendRequest(signedrequest,
				ChatActivity.createCallbackFor(activity, 2));
	}

	private ChatActivity activity;
}
