/*
 * Dispatches taps on the ChatActivity menu by menuType and item index. For a private chat
 * (menuType 0), items clear the chat history or open a confirm dialog for block or report, whose
 * listeners send the request. For group types 1 and 2, items open group editing or forward to
 * ChatActivity.handleMenuAction with codes 2, 3 or 4.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.EditGroupActivity;

/* 聊天界面的点击监听事件 */

public final class ChatMenuListener implements IndexedClickListener {
	/**
	 * Package-visible so the confirm listeners created here can reach the activity.
	 */
	final ChatActivity activity;

	public ChatMenuListener(ChatActivity activity, int menuType) {
		this.activity = activity;
		this.menuType = menuType;
	}

	/**
	 * 点击菜单时触发
	 */
	@Override
	public final void onClick(View view, int item) {
		switch (menuType) {
		/* 如果是私聊的 */
		case 0: {
			switch (item) {
			/* 清空记录 */
			case 0: {
				// Drop the cached session first, then the stored messages, then the rows on
				// screen. The session step is skipped unless the current chat is this one.
				if (null != ChatActivity.getCurrentChatData()
						&& ChatActivity.getCurrentChatData().type != 2
						&& ChatActivity.getCurrentChatData().userInfo.uid == ChatActivity.getChatTargetId(activity)) {
					ChatSessionCache.removeSession(ChatActivity
							.getCurrentChatData());
				}

				// menuType is 0 in this branch, so 0 is passed as the second argument.
				ChatSessionCache.deleteChatMsgs(
						ChatActivity.getPrivateUser(activity).uid,
						menuType);

				ChatActivity.getChatView(activity).clearList();

			}
				break;
			case 1:
				ChatActivity.askConfirm(activity,
						activity.getString(R.string.confirm_block_user),
						new ChatBlockConfirmListener(this));

				break;
			case 2:
				ChatActivity
						.askConfirm(activity, activity
								.getString(R.string.confirm_report_user),
								new ChatReportConfirmListener(this));

				break;
			default:
				break;
			}
		}
			break;
		/* 如果是群聊的 */
		case 1:
		case 2: {
			switch (item) {
			case 0:
				// Editing is allowed only with loaded group info and a menuType other than 2;
				// otherwise the cant_modify_group toast is shown. Both paths return instead of
				// breaking.
				if (null != ChatActivity.getGroupInfo(activity)
						&& 2 != menuType) {
					EditGroupActivity.start(activity,
							ChatActivity.getGroupInfo(activity), 1);

					return;
				}
				FaceUtils.showToastResource(R.string.cant_modify_group);
				return;
			case 1:
				// Items 1 and 2 need loaded group info and do nothing without it; item 3 is
				// forwarded regardless.
				if (null != ChatActivity.getGroupInfo(activity)) {
					ChatActivity.handleMenuAction(activity, 2);
				}
				break;
			case 2:
				if (null != ChatActivity.getGroupInfo(activity)) {
					ChatActivity.handleMenuAction(activity, 3);
				}
				break;
			case 3:
				ChatActivity.handleMenuAction(activity, 4);
				break;
			default:
				break;
			}
		}
			break;
		default:
			break;
		}
	}

	/**
	 * 0 for a private chat; 1 and 2 for group menus, where 2 blocks group editing.
	 */
	private int menuType;

}
