/*
 * Fetches a chat group's info by the item's group id off the main thread, then sets the row's name
 * and avatar from it. The update is skipped when the context is null or finishing, or when nothing
 * was fetched. The group is passed through a field, not through the returned value.
 */
package unnamed;

import android.app.Activity;

import com.torbevo.kalaok.entitys.MsgListGroupInfo;

final class GroupLoadTask implements BackgroundTask {
	private ChatItemView owner;
	private MsgListGroupInfo groupInfo;

	GroupLoadTask(ChatItemView owner) {
		this.owner = owner;
		groupInfo = null;
	}

	@Override
	public final Object doInBackground() {
		groupInfo = KtvHelper.fetchGroupInfo(owner.chatData.groupId);
		return false;
	}

	@Override
	public final void onResult(Object result) {
		if (owner.context != null && !((Activity) owner.context).isFinishing() && groupInfo != null) {
			owner.holder.nameView.setText(groupInfo.name);
			ImageLoaderHelper.getInstance().displayImage(groupInfo.avatar, owner.holder.avatarView, R.drawable.user_head_icon);
		}
	}
}
