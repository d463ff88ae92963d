/*
 * Handles MyFragment update messages on the looper given to the constructor: code 1 refreshes the
 * unread message badge and code 2 adds the activity item and binds accounts.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.xmmusic.my.MyFragment;

public final class MyFragmentHandler extends Handler {
	// 所属界面
	private MyFragment fragment;

	// 构造函数
	public MyFragmentHandler(MyFragment fragment, Looper looper) {
		super(looper);
		this.fragment = fragment;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			int newMsgCount = ChatSessionCache.getNewMsgCount();
			Bundle b = new Bundle();
			b.putInt("number", newMsgCount);

			// 获得消息数量
			MyProfileView userInfoItem = MyFragment.getUserInfoItem(fragment);
			// The count goes into the Bundle and comes back out, so i starts equal to newMsgCount.
			int i = b.getInt("number", 0);
			// With a room held, the room's group messages are deleted from the chat database
			// first, and the count is then read again.
			if (UserSession.hasRoom()) {
				ChatDatabase.getInstance()
						.deleteNewMsgs(UserSession.currentRoom.groupId);
				i = ChatSessionCache.getNewMsgCount();
			}
			userInfoItem.unreadCount = i;
			if (MyFragment.getAdapter(fragment) != null) {
				MyFragment.getAdapter(fragment).notifyDataSetChanged();
			}
		} else {
			// Code 2 adds the activity item before binding SNS accounts. Any other code is
			// ignored.
			if (msg.what == 2) {
				MyFragment.triggerAddActivityItem(fragment);
				MyFragment.bindSnsAccounts(fragment);
			}
		}
	}

}
