/*
 * A message screen shows a list of ListItem entries through a MessageAdapter and places a
 * ChatEntryHolder view in a frame, which is hidden for the user whose uid is 2. A broadcast
 * receiver for the chat-update action is registered in onResume and removed in onPause. Each
 * resume also runs KFriendMsgLoader through TaskRunner to reload the list. The title bar's right
 * button asks for confirmation before ClearChatClickListener clears the chats. The public static
 * helpers expose the lists, the adapter, the hint view and the selected message to code outside
 * the class.
 */
package com.iflytek.xmmusic.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.iflytek.chat.entitys.ChattingData;
import com.torbevo.kalaok.views.WindowHintView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatEntryHolder;
import unnamed.ChatMsgUpdateReceiver;
import unnamed.ClearChatClickListener;
import unnamed.IndexedClickListener;
import unnamed.KFriendMsgDeleteListener;
import unnamed.KFriendMsgLoader;
import unnamed.KtvHelper;
import unnamed.ListItem;
import unnamed.MessageAdapter;
import unnamed.TaskRunner;
import unnamed.UserSession;

public class NewKFriendMsgActivity extends AbsTitleRightActivity {
	/**
	 * Built once for the activity's lifetime and registered and unregistered on every resume and
	 * pause.
	 */
	private BroadcastReceiver updateReceiver = new ChatMsgUpdateReceiver(this);
	private List<ChattingData> chatMessages;
	/**
	 * Created in initViews and handed to the adapter. Until then loadMessages does nothing.
	 */
	private ArrayList<ListItem> friendRequests;
	/**
	 * Set and read only through the static helpers; nothing in this class uses it.
	 */
	private ChattingData selectedMessage;
	private MessageAdapter adapter;
	private ListView listView;
	private WindowHintView hintView;
	private ChatEntryHolder headerView;
	private FrameLayout container;

	@Override
	protected final int getContentLayoutId() {
		return R.layout.massage_content;
	}

	@Override
	protected final String getTitleText() {
		return "消息";
	}

	@Override
	protected final void initRightViews(View rightView) {
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.message_right_layout;
	}

	@Override
	protected final void initViews(View contentView) {
		setTitleBarVisible(false);
		friendRequests = new ArrayList<ListItem>();
		adapter = new MessageAdapter(friendRequests);
		listView = (ListView) contentView.findViewById(R.id.message_container);
		listView.setAdapter(adapter);
		hintView = (WindowHintView) contentView.findViewById(R.id.scoreVoteHintView);
		setTitleBarVisible(true);

		container = (FrameLayout) contentView.findViewById(R.id.ll_content);
		headerView = new ChatEntryHolder(this);
		// The header view fills the width and keeps its own height.
		container.addView(headerView.rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// For uid 2 the whole frame, header included, is hidden.
		if (isSpecialUser()) {
			container.setVisibility(View.GONE);
		}
	}

	@Override
	protected final String getPageName() {
		return "消息界面";
	}

	@Override
	protected final void onRightClick() {
		KtvHelper.showDialogFull(this, "清空聊天信息？", "", "确定", "取消", new ClearChatClickListener(this), null);
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, NewKFriendMsgActivity.class);
		context.startActivity(intent);
	}

	public final void loadMessages() {
		// Guards against a resume that happens before initViews has built the list.
		if (friendRequests != null) {
			new TaskRunner<>().executeWithCallback(new KFriendMsgLoader(this));
		}
	}

	private static boolean isSpecialUser() {
		// Reads currentUser without a null check, so a user must be logged in.
		return UserSession.currentUser.uid == 2;
	}

	@Override
	public void onPause() {
		super.onPause();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered. Catching it keeps a pause without a matching registration from crashing.
		try {
			unregisterReceiver(updateReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter("com.torbevo.kalaok.service.updata_chat_msg");
		try {
			registerReceiver(updateReceiver, intentFilter);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Messages reload on every resume, not only on first display.
		loadMessages();
	}

	public static ChattingData setSelectedMessage(NewKFriendMsgActivity activity, ChattingData message) {
		activity.selectedMessage = message;
		return message;
	}

	public static ArrayList getFriendRequests(NewKFriendMsgActivity activity) {
		return activity.friendRequests;
	}

	public static List setChatMessages(NewKFriendMsgActivity activity, List messages) {
		activity.chatMessages = messages;
		return messages;
	}

	public static List getChatMessages(NewKFriendMsgActivity activity) {
		return activity.chatMessages;
	}

	/**
	 * Each call returns a new listener bound to this activity.
	 */
	public static IndexedClickListener createDeleteListener(NewKFriendMsgActivity activity) {
		return new KFriendMsgDeleteListener(activity);
	}

	/**
	 * The activity argument is ignored; the result depends only on the current user's uid.
	 */
	public static boolean isSpecialUser(NewKFriendMsgActivity activity) {
		return isSpecialUser();
	}

	public static WindowHintView getHintView(NewKFriendMsgActivity activity) {
		return activity.hintView;
	}

	public static ChattingData getSelectedMessage(NewKFriendMsgActivity activity) {
		return activity.selectedMessage;
	}

	public static ChatEntryHolder getHeaderView(NewKFriendMsgActivity activity) {
		return activity.headerView;
	}

	public static MessageAdapter getAdapter(NewKFriendMsgActivity activity) {
		return activity.adapter;
	}

}
