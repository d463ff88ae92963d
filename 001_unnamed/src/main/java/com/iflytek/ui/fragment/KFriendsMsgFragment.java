/*
 * Builds the message page from the sessions in ChatSessionCache. refresh rebuilds the items list
 * wrapped by the MessageAdapter and fills a separate header holder placed in its own container,
 * outside the ListView. initContentView creates that holder and then calls refresh. A row's delete
 * callback removes both the item and its session, then broadcasts the change.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

import java.util.ArrayList;

import unnamed.ChatEntryHolder;
import unnamed.ChatItemView;
import unnamed.ChatSessionCache;
import unnamed.ImageLoaderHelper;
import unnamed.IndexedClickListener;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.MessageAdapter;

/**
 * K友圈的消息页：本地保存的私聊会话，与系统账号 "2" 的会话显示在列表上方（同 NewKFriendMsgActivity）
 */
public class KFriendsMsgFragment extends BaseFragment implements IndexedClickListener {

	/**
	 * The adapter wraps this list, so the list is changed in place and never replaced; refresh
	 * adds only ChatItemView rows, which the cast in onClick relies on.
	 */
	private ArrayList<ListItem> items = new ArrayList<ListItem>();
	private MessageAdapter adapter = new MessageAdapter(items);
	private ChatEntryHolder headerView;

	/**
	 * 回到 K友圈时调用
	 */
	public void refresh() {
		// The host calls this on every resume, also before the pager has made this page's view.
		if (headerView == null) {
			return;
		}
		items.clear();
		ChattingData systemChat = null;
		for (ChattingData chattingData : ChatSessionCache.getSortedSessions()) {
			// group chats (type 2) are left out; the conversation with user "2" goes to the header
			if (chattingData.type == 2) {
				continue;
			}
			// If more than one conversation involves user "2", the last one in the sorted order
			// ends up in the header, because each match overwrites systemChat.
			if (chattingData.to.equalsIgnoreCase("2") || chattingData.from.equalsIgnoreCase("2")) {
				systemChat = chattingData;
				continue;
			}
			ChatItemView chatItemView = new ChatItemView(activity, this);
			chatItemView.chatData = chattingData;
			items.add(chatItemView);
		}
		// The header's chattingData is assigned even when it is null, so a conversation from an
		// earlier refresh does not linger; with none, the default avatar, name and text resources
		// are shown.
		headerView.chattingData = systemChat;
		if (systemChat != null) {
			ImageLoaderHelper.getInstance().displayImage(systemChat.userInfo.avatar, headerView.avatarView, R.drawable.xiami_sir_avatar);
			// When KtvHelper.hasLength rejects the username, a fixed fallback name is shown
			// instead.
			headerView.nameView.setText(KtvHelper.hasLength(systemChat.userInfo.username) ? systemChat.userInfo.username : "\u867e\u54aa\u5148\u751f");
			headerView.contentView.setText(systemChat.message);
		} else {
			headerView.avatarView.setImageResource(R.drawable.xiami_sir_avatar);
			headerView.nameView.setText(R.string.kfriend_msg_default_name);
			headerView.contentView.setText(R.string.kfriend_msg_default_content);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * A row's delete button: the conversation is removed as on the message screen.
	 */
	@Override
	public void onClick(View view, int position) {
		// No header is added to the ListView itself, so the row position indexes items directly.
		ChattingData chattingData = ((ChatItemView) items.remove(position)).chatData;
		ChatSessionCache.removeSession(chattingData);
		ChatSessionCache.clearNewMsgOf(chattingData);
		// The broadcast is sent only after the cache has been updated, so receivers read the new
		// state.
		KtvHelper.sendChatMsgBroadcast(activity, true, 1);
		adapter.notifyDataSetChanged();
	}

	@Override
	public int getLayoutId() {
		return R.layout.k_friends_message;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		((ListView) contentView.findViewById(R.id.k_friends_message_listview)).setAdapter(adapter);
		// Assigning the holder is what lets refresh get past its null guard, which is why refresh
		// is called only after this step.
		headerView = new ChatEntryHolder(activity);
		((FrameLayout) contentView.findViewById(R.id.xiameSirCtn)).addView(headerView.rootView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		refresh();
	}

	@Override
	public String getPageName() {
		return "K友消息";
	}
}
