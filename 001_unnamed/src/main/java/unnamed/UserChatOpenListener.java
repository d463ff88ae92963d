/*
 * Opens a private chat with the person shown on KtvUserInfoActivity by passing the activity's
 * person info to ChatActivity.startPrivateChat with false; the clicked index is not used.
 */
package unnamed;

import android.view.View;

import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.KtvUserInfoActivity;

/* 打开私聊监听 */

public final class UserChatOpenListener implements IndexedClickListener {

	public UserChatOpenListener(KtvUserInfoActivity ktvuserinfoactivity) {
		activity = ktvuserinfoactivity;
	}

	/**
	 * 点击聊天图标时触发
	 */
	@Override
	public final void onClick(View view, int index) {
		ChatActivity.startPrivateChat(activity,
				KtvUserInfoActivity.getPersonInfo(activity), false);
	}

	private KtvUserInfoActivity activity;

}
