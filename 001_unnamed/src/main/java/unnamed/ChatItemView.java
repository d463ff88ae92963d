package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.usr.ui.TaUserCenterActivity;
import com.iflytek.xmmusic.activitys.ChatActivity;
import com.iflytek.xmmusic.activitys.GroupDetailActivity;
import com.torbevo.kalaok.entitys.MsgListGroupInfo;
import com.torbevo.kalaok.views.ChatTextView;
import com.torbevo.kalaok.views.DeleteView;

/**
 * One conversation row of the chat list; chatData must be set before getView.
 */
public final class ChatItemView extends BaseListAdapter implements View.OnClickListener {

	public ChattingData chatData;
	/**
	 * Mirrors the delete panel's open state so that rebinding restores it.
	 */
	boolean expanded = false;
	ChatViewHolder holder;

	private int position;
	private IndexedClickListener clickListener;
	private OnToggleListener deleteListener = new ChatToggleListener(this);

    private ChatItemView(Context context) {
        super(context);
        this.context = context;
    }

	public ChatItemView(Context context, IndexedClickListener clickListener) {
		this(context);
		this.clickListener = clickListener;
	}

	@Override
	public View getView(View convertView, int position) {
		// Saved so the action button can report this row's position to the click listener.
		this.position = position;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.chatlist_item, null);
			holder = new ChatViewHolder();
			holder.itemLayout = convertView.findViewById(R.id.item);
			holder.deleteView = (DeleteView) convertView.findViewById(R.id.delete_view);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.timeView = (TextView) convertView.findViewById(R.id.timeView);
			holder.rangeView = (TextView) convertView.findViewById(R.id.rangeView);
			holder.messageView = (ChatTextView) convertView.findViewById(R.id.messageView);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.modeView = (TextView) convertView.findViewById(R.id.modeView);
			holder.unreadView = (TextView) convertView.findViewById(R.id.unreadView);
			holder.actionView = (TextView) convertView.findViewById(R.id.line);
			holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);
			convertView.setTag(holder);
		} else {
			holder = (ChatViewHolder) convertView.getTag();
		}

		// Message flags are passed only when present and non-empty.
		if (chatData.msgFlag != null && chatData.msgFlag.size() != 0) {
			holder.messageView.setText(chatData.message, chatData.msgFlag);
		} else {
			holder.messageView.setText(chatData.message);
		}
		holder.modeView.setText(chatData.getModeString(context));
		// Mode 0 and any unknown mode share the mode_xg background.
		switch (chatData.msgMode) {
		case 0:
			holder.modeView.setBackgroundResource(R.drawable.mode_xg);
			break;
		case 1:
			holder.modeView.setBackgroundResource(R.drawable.mode_gb);
			break;
		case 2:
			holder.modeView.setBackgroundResource(R.drawable.mode_pc);
			break;
		default:
			holder.modeView.setBackgroundResource(R.drawable.mode_xg);
			break;
		}
		// type 2 is a group chat: name and avatar come from cached group info, or are loaded in
		// the background while the default avatar shows.
		if (chatData.type == 2) {
			MsgListGroupInfo info = KtvHelper.getCachedGroupInfo(chatData.groupId);
			if (info != null) {
				holder.nameView.setText(info.name);
				ImageLoaderHelper.getInstance().displayImage(info.avatar, holder.avatarView, R.drawable.user_head_icon);
			} else {
				holder.avatarView.setImageResource(R.drawable.user_head_icon);
				new TaskRunner<Boolean>().executeWithCallback(new GroupLoadTask(this));
			}
			holder.timeView.setText(DateUtils.formatUpdateTime(chatData.updataTime));
			// Group rows show no distance.
			holder.rangeView.setText("");
		} else {
			holder.nameView.setText(chatData.userInfo.username);
			holder.timeView.setText(DateUtils.formatUpdateTime(chatData.updataTime));
			holder.rangeView.setText(String.format(context.getString(R.string.distance_s), chatData.userInfo.range) + " ");
			ImageLoaderHelper.getInstance().displayImage(chatData.userInfo.avatar, holder.avatarView, R.drawable.record_default_avatar);
		}
		// The unread badge is hidden at zero.
		int count = ChatSessionCache.getNewMsgCountOf(chatData);
		if (count == 0) {
			holder.unreadView.setVisibility(View.GONE);
		} else {
			holder.unreadView.setVisibility(View.VISIBLE);
			holder.unreadView.setText("" + count);
		}
		holder.contentLayout.setOnClickListener(this);
		holder.itemLayout.setOnClickListener(this);
		holder.actionView.setOnClickListener(this);
		// Set on every bind because a recycled delete view may carry another row's listener.
		holder.deleteView.onToggleListener = deleteListener;
		if (expanded) {
			holder.deleteView.open();
		} else {
			holder.deleteView.reset();
		}
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The action button reports this row's position to the click listener.
		if (v == holder.actionView) {
			clickListener.onClick(v, position);
		} else if (v == holder.itemLayout) {
			// A tap while the delete panel is open only closes it instead of opening the chat.
			if (expanded) {
				holder.deleteView.close();
			} else if (chatData != null) { // 进入某个聊天
				ChatActivity.openChat(context, chatData);
			}
		} else if (v == holder.contentLayout) { // 进入个人资料或群资料
			// The content area opens the group page for group chats and the user page otherwise.
			if (chatData.type == 2) {
				GroupDetailActivity.start(context, chatData.groupId); // 群模式
			} else {
				TaUserCenterActivity.start(context, chatData.userInfo.uid);
			}
		}
	}
}
