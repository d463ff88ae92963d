/*
 * Handles the server reply for ChatActivity actions chosen by actionType: 0 block user, 1 report
 * user, 2 leave group, 3 toggle group message notification. The request page is dismissed first.
 * Each branch then sets a toast string id, opens a confirm dialog, or, for a successful leave,
 * clears local chat state and returns to HomeFragmentActivity. A final toast is shown only when an
 * id was set and no confirm dialog was opened.
 */
package unnamed;

import android.content.Intent;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;

/**
 * 离开群、举报、黑名单
 */

public final class ChatActionCallback
		implements
			HttpResultCallback {

	public ChatActionCallback(ChatActivity activity, int actionType) {
		this.activity = activity;
		this.actionType = actionType;
	}

	/**
	 * 网络请求返回后回调
	 */
	@Override
	public final void onResult(BaseResultJson basejson, boolean succeeded,
			Object userData) {
		ChatActivity.getPageHelper(activity).dismiss();// 关闭请求提示
		// Turned off when a 107 reply opens a confirm dialog, so no toast is stacked on it.
		boolean shouldChange = true;
		// Holds a boxed string resource id, or null when no toast is due.
		Object toastResId = null;

		switch (actionType) {
			case 0 :
				/* 拉黑 */
				if (100 == basejson.code) {
					toastResId = Integer.valueOf(R.string.success_add_blockuser);
				} else if (107 == basejson.code) {
					ChatActivity.askConfirm(activity, basejson.message,
							null);
					shouldChange = false;
				}
				break;
			case 1 :
				/* 举报 */
				if (100 == basejson.code) {
					toastResId = Integer.valueOf(R.string.success_report_user);
				} else if (107 == basejson.code) {
					ChatActivity.askConfirm(activity, basejson.message,
							null);
					shouldChange = false;
				}
				break;
			case 2 :
				/* 离开群 */
				if (succeeded) {
					// Success here rests on the succeeded flag, not on code 100 as in the other
					// branches. The leave toast is shown directly below, so the final toast is
					// left out.
					toastResId = null;

					// A group-type ChattingData (type 2) keyed by this chat's group id selects the
					// session to remove and the new-message mark to clear.
					ChattingData chattingData = new ChattingData();
					chattingData.type = 2;
					chattingData.groupId = ChatActivity.getGroupId(activity);
					/* 删除聊天记录 */
					ChatSessionCache.removeSession(chattingData);
					/* 离开群时，把蓝色的新消息标记去除 */
					ChatSessionCache.clearNewMsgOf(chattingData);

					// Sends KtvHelper's chat-message broadcast after the cache has changed.
					KtvHelper.sendChatMsgBroadcast(activity.getApplicationContext(),
							true, 1);

					// 如果退出的是当前房间的群，清除房间信息
					if (UserSession.hasRoom()
							&& UserSession.currentRoom.groupId == Integer
									.parseInt(chattingData.groupId))
						UserSession.clearRoom();
					// The room check above compares the current room's groupId with the parsed
					// group id; Integer.parseInt throws NumberFormatException if groupId is not
					// numeric.
					FaceUtils.showToastResource(R.string.success_leave);

					// Leaving the group ends this chat, so the user is sent to
					// HomeFragmentActivity.
					Intent intent = new Intent(activity,
							HomeFragmentActivity.class);
					activity.startActivity(intent);
				} else {
					toastResId = Integer.valueOf(R.string.fail_leave);
				}

				break;
			case 3 :
				/* 设置群信息 */
				if (100 == basejson.code) {
					// The toast is chosen from the flag as it was before the toggle below. That
					// toggle inverts the flag only on code 100, so a failure leaves it unchanged.
					if (ChatActivity.isNotifyEnabled(activity))
						toastResId = Integer.valueOf(R.string.success_msg_enable);
					else
						toastResId = Integer.valueOf(R.string.success_msg_disable);

					ChatActivity.setNotifyEnabled(activity,
							!ChatActivity.isNotifyEnabled(activity));
				} else {
					if (ChatActivity.isNotifyEnabled(activity))
						toastResId = Integer.valueOf(R.string.fail_msg_enable);
					else
						toastResId = Integer.valueOf(R.string.fail_msg_disable);
				}
				break;
		}

		// toastResId stays null when no toast applies, for example on a leave success or an unmatched
		// code.
		if (shouldChange && null != toastResId)
			FaceUtils.showToastResource(((Integer) toastResId).intValue());
	}

	/**
	 * 判断服务器返回数据
	 */
	@Override
	public final boolean isSuccess(BaseResultJson basejson) {
		// Only code 100 counts as success.
		return basejson.code == 100;
	}

	@Override
	public final boolean isCancelled() {
		return activity.isFinishing();
	}

	private ChatActivity activity;
	private int actionType;

}
