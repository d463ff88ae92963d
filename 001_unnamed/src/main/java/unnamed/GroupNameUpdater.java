/*
 * Runnable that sets the chat screen's title to the group name. The name is read from the stored
 * info when run executes, not when the object is built.
 */
package unnamed;

import com.iflytek.xmmusic.activitys.ChatActivity;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;

public final class GroupNameUpdater
	implements Runnable
{
	private ChatActivity activity;
	private MsgListGroupInfo info;

	public GroupNameUpdater(ChatActivity chatActivity, MsgListGroupInfo groupInfo)
	{
		this.activity = chatActivity;
		this.info = groupInfo;
	}

	@Override
	public final void run()
	{
		ChatActivity.getTitleView(this.activity).setText(this.info.name);
	}
}
