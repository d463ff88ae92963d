/*
 * Drives one chat screen, either with a single peer or a group, optionally inside a room.
 * `arguments` must be set before createView, because bindView reads it without a null check.
 * `items` holds the list rows shown by `adapter`. Incoming bus messages and local sends both pass
 * through insertMessage, which adds time rows between messages a minute or more apart. Sending
 * runs SendMessageTask on sendTask, then SendResponseTask on responseTask. setVisible registers
 * with both event buses and loads cached history; release and onDestroyView each unregister from
 * one bus.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.iflytek.chat.entitys.ChatExtra;
import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.chat.entitys.ChattingPicEntity;
import com.iflytek.chat.items.ChattingItemType;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.CompChatFragment;
import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;
import com.torbevo.kalaok.controller.RoomResetEventMsg;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.ChatReponse;
import com.torbevo.kalaok.entitys.ChatSendMsgData;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;
import com.torbevo.kalaok.views.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ChatPresenter implements TextCallback {
	/**
	 * Set by setVisible and cleared by clearCurrent, so it points at the presenter most recently
	 * made visible.
	 */
	public static ChatPresenter instance;
	public Activity activity;
	public View rootView;
	public Bundle arguments;
    public ChatInputView chatView;
    public ListView listView;
    ArrayList<ListItem> items;
    public MessageAdapter adapter;
    public SendSoundView soundView;
    public ChatStateHolder stateHolder;
    private LinearLayout placeholderLayout;
    private View placeholderView;
    private ChattingItemFactory itemFactory;
    public FaceCallback soundListener;
    public GroupInfoListener panel;
    private UserNameDialog tipDialog;
    /**
     * While false, incoming messages are still listed but are not written to ChatSessionCache.
     */
    private boolean isVisible;
	ChatLoadingDialog loadingDialog = null;
	/**
	 * Reused by every SendMessageTask, which overwrites its fields with the current user's data on
	 * each send.
	 */
	KtvPersosnInfo selfInfo = new KtvPersosnInfo();
	int count = 0;
	int page = 1;
	/**
	 * Default only; bindView replaces it with the chatTimeHeight dimension, and appendMessages
	 * uses it as a negative top offset.
	 */
	int cacheTop = 25;
	boolean isGroupChat = false;
	public boolean isRoom = false;
	/**
	 * 1 for one-to-one, 2 for group; bindView derives it from the boolean "chatType" argument.
	 */
	int chatType = 1;
	/**
	 * Peer uid or parsed group id; in room mode setVisible replaces it with the current room's
	 * group id.
	 */
	int talkId = -1;
	private String groupId;
	KtvPersosnInfo peerInfo;
	AppComponent manager;
	BaseFragment fragment;
	private TaskRunner<Boolean> closeTask;
	/**
	 * Runs both SendMessageTask and LoadHistoryTask.
	 */
	private TaskRunner<Void> sendTask;
	TaskRunner<ChatReponse> responseTask;
	private TaskRunner<BaseResultJson> picTask;
	private ItemLongClickListener itemLongListener;

    public ChatPresenter(Activity activity, BaseFragment fragment) {
        itemLongListener = new ItemLongClickListener(this);
        this.activity = activity;
        this.fragment = fragment;
    }
	
    public final View createView(LayoutInflater inflater) {
		this.rootView = inflater.inflate(R.layout.panel_chat, null);
		this.chatView = new ChatInputView(this.activity, R.layout.view_input_message);
		((LinearLayout) this.rootView.findViewById(R.id.chat_layout)).addView(this.chatView.inflate2(LayoutInflater.from(this.activity)));
		bindView(this.rootView, this.chatView);
		return this.rootView;
	}
	
	/**
	 * Requires `arguments`: in group mode "groupId" must parse as an int or parseInt throws,
	 * otherwise "userInfo" must be present or peerInfo.uid throws.
	 */
	public void bindView(View root, ChatInputView chat) {
		itemFactory = new ChattingItemFactory();
		chatView = chat;
		chat.inputListener = this;
		// A 65 dp spacer row; in room mode it is a non-selectable footer, and setPlaceholderState
		// shows it whenever the input panel is hidden.
		placeholderView = new TextView(activity);
		placeholderView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtils.dpToPx(activity, 65)));
		placeholderLayout = new LinearLayout(activity);
		placeholderLayout.addView(placeholderView);

		sendTask = new TaskRunner<Void>();
		responseTask = new TaskRunner<ChatReponse>();
		picTask = new TaskRunner<BaseResultJson>();
		isGroupChat = arguments.getBoolean("chatType");
		isRoom = arguments.getBoolean("isRoom");
		if (isGroupChat) {
			chatType = 2;
			groupId = arguments.getString("groupId");
			talkId = Integer.parseInt(groupId);
		} else {
			chatType = 1;
			peerInfo = (KtvPersosnInfo) arguments.getSerializable("userInfo");
			talkId = peerInfo.uid;
		}
		// getDimension returns pixels as a float, and the cast drops the fraction.
		cacheTop = (int) activity.getResources().getDimension(R.dimen.chatTimeHeight);
		refreshList = (PullToRefreshListView) root.findViewById(R.id.refresh_listview);
		listView = refreshList.refreshableView;
		// Only a CompChatFragment is handed to the input box; any other fragment type passes null.
		if (fragment instanceof CompChatFragment) {
			chatView.inputEditText.setFragment(fragment);
		} else {
			chatView.inputEditText.setFragment(null);
		}
		if (isRoom) {
			// In a room the input panel starts hidden and the spacer footer takes its place.
			chatView.panelView.setVisibility(View.GONE);
			listView.addFooterView(placeholderLayout, null, false);
			placeholderView.setVisibility(View.VISIBLE);
			tipDialog = new UserNameDialog(activity);
			final boolean userUpdate = "old".equals(UserSession.currentUser.getUType()) || "new".equals(UserSession.currentUser.getUType());//用户身份旧uType为old 新uType为new
			final boolean isNameChanged = "0".equals(UserSession.currentUser.getNameChanged());
			// The name prompt appears only for users whose uType is "old" or "new" and whose
			// nameChanged is "0".
			if (userUpdate && isNameChanged) {
				tipDialog.show();
			}
		}
		listView.setOnScrollListener(new ChatScrollListener(this));
		listView.setOnItemLongClickListener(itemLongListener);
		chatView.eventListener = createSoundListener();
		refreshList.setOnRefreshListener(refreshListener);
		DateUtils.bindHideOnTouch(rootView, chatView.panelView, new ChatTouchInterceptor(this));//非输入区域隐藏输入盘.

		items = new ArrayList<ListItem>();
		// The adapter reads this same list, so later changes to items appear after
		// notifyDataSetChanged.
		adapter = new ChattingListAdapter(this, items);
		listView.setAdapter(adapter);

		manager = AppComponent.getInstance();

		// Non-cancelable; setVisible dismisses it when there is no network, and FetchCallback and
		// FetchPicTask dismiss it after their results.
		loadingDialog = new ChatLoadingDialog(activity, isRoom);
		loadingDialog.setMessage(activity.getString(R.string.loading_msg));
		loadingDialog.setCancelable(false);
		loadingDialog.show();
		
		this.closeTask = new TaskRunner<Boolean>();
		// release waits on this task's executor before shutting it down.
		this.closeTask.executeWithCallback(new GroupInfoLoader(this));

		soundListener = createSoundListener();
	}

	private FaceCallback createSoundListener() {
		return new ChatSoundCallback(this);
	}
	/**
	 * Only requests group info, and only in room mode; it adds no rows itself.
	 */
	public final void loadMessages() {
		if (isRoom) {
			manager.loadGroupInfo(String.valueOf(talkId));
		}
	}
	// 清空消息
	public final void onEventMainThread(RoomResetEventMsg m) {
		clearList();
	}
	public final void onEventMainThread(LeftPicViewHolder v) {
		listView.setSelection(130);
	}
	
	/**
	 * The payload's message is JSON for a ChattingData; group fields are copied only for type 2,
	 * msgMode is forced to 1, and extra is parsed into chatExtra when non-empty.
	 */
	public final void onEventMainThread(ChatSendMsgData msg) {
		ChattingData data = JSON.parseObject(msg.message, ChattingData.class);
		if (2 == msg.type) {
			data.groupId = msg.groupId;
			data.type = msg.type;
		}
		data.subtype = msg.subtype;
		data.msgMode = 1;
		data.extra = msg.extra;
		if (!KtvHelper.isNullOrEmpty(data.extra)) {
			data.chatExtra = FastJson.parseObject(data.extra, ChatExtra.class);
		}
		if (isVisible) {
			ChatSessionCache.saveChatMsg(data);
			ChatSessionCache.saveSession(data);
		}
		addMessage(data);
		activity.runOnUiThread(new RefreshRunnable(this));
	}
	
	/**
	 * The message is built off the UI thread and appears in the list only in
	 * SendMessageTask.onResult.
	 */
	public final void sendMessage(String msg) {
		sendTask.executeWithCallback(new SendMessageTask(this, msg));
	}
    
    PullToRefreshListView refreshList;
    private ClickAction refreshListener = new LoadMoreClickListener(this);
    ChatListener headerListener = new RoomStateRelay(this);
    
    @Override
	public final void dismiss() {
		// ScrollHandler acts on what 1 by selecting past the last row, half a second later.
		handler.sendEmptyMessageDelayed(1, 500);
	}
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the presenter, so
     * construction must happen on a Looper thread.
     */
    private Handler handler = new ScrollHandler(this);
	/**
	 * Rows inserted with isNew, time rows included; appendMessages resets it and uses it as the
	 * next insert index.
	 */
	int newCount = 0;
	
	/**
	 * Appends at the end with isNew false, so a delayed redraw and scroll follow.
	 */
	ChattingAdapter addMessage(ChattingData data) {
		return insertMessage(items.size(), data, false);
	}
	/**
	 * A time row precedes the message only when the row before the insert point is at least 60000
	 * ms older: previous 1000000, new 1060000 inserts a time row and shifts the message to
	 * position + 1; new 1059999 does not. Position 0 never gets one. Every row is cast to
	 * ChattingAdapter.
	 */
	final ChattingAdapter insertMessage(int position, ChattingData data, boolean isNew) {
	 	if ((position > 0) && (position <= items.size())) {
			ChattingData lastData = ((ChattingAdapter) items.get(position - 1)).data;
			if ((lastData != null) && (data.updataTime - lastData.updataTime >= 60000)) {
				items.add(position, new ChattingAdapter(this.activity, this.chatView.drawableCache, data, ChattingItemType.TIME, this));
				position++;
				if (isNew) {
					newCount += 1;
				}
			}
		}
		ChattingAdapter item;
		// Four subtypes map to fixed row types; any other or empty subtype is built by
		// createMsgLeftItem.
		if (KtvHelper.hasLength(data.subtype)) {
			if ("ktvContest".equals(data.subtype)) {
				item = new ChattingAdapter(this.activity, this.chatView.drawableCache, data, ChattingItemType.CONTEST, this);
			} else if ("picShow".equals(data.subtype)) {
				item = new ChattingAdapter(this.activity, this.chatView.drawableCache, data, ChattingItemType.PIC_SHOW_LEFT, this);
			} else if ("sendSound".equals(data.subtype)) {
				item = new ChattingAdapter(this.activity, this.chatView.drawableCache, data, ChattingItemType.SPEECH_LEFT, this);
			} else if ("sendStock".equals(data.subtype)) {
				item = new ChattingAdapter(this.activity, this.chatView.drawableCache, data, ChattingItemType.WINE_LEFT, this);
			} else {
				item = ChattingItemFactory.createMsgLeftItem(data, this.activity, this.chatView, this);
			}
		} else {
			item = ChattingItemFactory.createMsgLeftItem(data, this.activity, this.chatView, this);
		}
		this.items.add(position, item);
		if (isNew) {
			newCount += 1;
		}
		// Each insert that is not new schedules its own redraw and scroll to the end 100 ms later.
		if (!isNew) {
			handler.postDelayed(new ScrollRunnable(this), 100);
		}
		return item;
	}

	// prepend inserts the messages at the top of the list, in order
	void appendMessages(List<ChattingData> list, boolean prepend) {
		// A null or empty list changes nothing and triggers no redraw.
		if (list != null) {
			int size = list.size();
			if (list != null && list.size() != 0) {
				if (prepend) {
					// Example: items [X], prepend [A, B]: A goes to 0, newCount 1; B goes to 1
					// after A, with a time row first if a minute apart. No time row is checked
					// between B and X.
					newCount = 0;
					for (int i = 0; i < size; i++) {
						insertMessage(newCount, list.get(i), true);
					}
				} else {
					for (int i = 0; i < size; i++) {
						addMessage(list.get(i));
					}
				}
				adapter.notifyDataSetChanged();
				// Places row list.size() - 1 cacheTop pixels above the top edge; that index counts
				// time rows and, when appending, existing rows too.
				listView.setSelectionFromTop(list.size() - 1, -cacheTop);
			}
		}
	}

	/**
	 * Out-of-range positions are ignored, and users holding 12 or more photos get an error toast
	 * instead of a request.
	 */
	public final void saveImage(int position) {
		if (position >= items.size()) {
			return;
		}
		if ((UserSession.currentUser.photos != null) && (UserSession.currentUser.photos.size() >= 12)) {
			FaceUtils.showToastResource(R.string.err_over_range);
			return;
		}
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.setMessage(activity.getString(R.string.saveing_msg));
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}
		// The row's extra must be picture JSON; only its first file URL is sent with the
		// "picToPhoto" request.
		ChattingPicEntity entity = JSON.parseObject(((ChattingAdapter) this.items.get(position)).data.extra, ChattingPicEntity.class);
		if (entity.getFiles() != null && entity.getFiles().size() > 0) {
			SignedRequest qb = new SignedRequest("picToPhoto");
			qb.putString("url", entity.getFiles().get(0));
			AppServerClient.send(qb, new FetchCallback(this));
		} else {
			FaceUtils.showToastResource(R.string.error_pic_path);
		}
	}
	/**
	 * Shuts down the close task's executor and waits up to 60 seconds for it to finish, so the
	 * calling thread can block that long.
	 */
	public final void release() {
		// The input view is released before the close task is stopped.
		chatView.release();
		TaskRunner<Boolean> task = closeTask;
		if (task.executor != null) {
			task.executor.shutdown();
			try {
				task.executor.awaitTermination(60, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				// The interrupt is only printed, and task.shutdown still runs.
				e.printStackTrace();
			}
    		task.shutdown();
    	}
		// Only the application bus is left here; onDestroyView leaves the AppComponent bus.
		KtvApplication.getInstance().eventBus.unregister(this);
	}
	public static void clearCurrent() {
		// Static, so it clears the shared peer cache and the current instance whichever presenter
		// calls it.
		AppComponent.getInstance().cachedPeer = null;
		ChatPresenter.instance = null;
	}

	public final void onDestroyView() {
		if (tipDialog != null && tipDialog.isShowing()) {
			tipDialog.dismiss();
		}
		AppComponent manager = AppComponent.getInstance();
		manager.eventBus.unregister(this);
		// Group info for this chat is requested again as the view goes away.
		manager.loadGroupInfo(talkId+"");
	}
	
	public final void setVisible(boolean is) {
		isVisible = is;
		ChatPresenter.instance = this;
		// Unregistering before registering gives each call a fresh registration on both buses,
		// whether or not one already existed.
		AppComponent.getInstance().eventBus.unregister(this);
		AppComponent.getInstance().eventBus.register(this);
		KtvApplication.getInstance().eventBus.unregister(this);
		KtvApplication.getInstance().eventBus.register(this);
		if (this.isRoom && UserSession.hasRoom()) {
			talkId = UserSession.currentRoom.groupId;
		}
		if (this.manager != null) {
			AppComponent manager = this.manager;
			String groupId = String.valueOf(talkId);
			// Group info loads only when it is not cached and, in room mode, only while a room
			// exists.
			if (!manager.groupInfoCache.containsKey(groupId)
					&& (!isRoom || UserSession.hasRoom())) {
				this.manager.loadGroupInfo(String.valueOf(talkId), null);
			}
		}
		// Without a network the loading dialog closes and a toast shows; outside a room the
		// activity finishes, yet the method continues.
		if (!NetworkMonitor.getInstance().isConnected()) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			FaceUtils.showToastResource(R.string.exception_network);
			if (!this.isRoom) {
				activity.finish();
			}
		}
		// Only when becoming visible: unread counts clear, a broadcast goes out, the list redraws,
		// and history loads unless in a room with no active room.
		if (is) {
			ChatSessionCache.clearNewMsg(this.talkId, this.chatType);
			KtvHelper.sendChatMsgBroadcast(this.activity, true, 1);
			refresh();
			if (UserSession.hasRoom() || !isRoom) {
				this.sendTask.executeWithCallback(new LoadHistoryTask(this));
			}
		}
	}

	public final int getPlaceholderVisibility() {
    	if (chatView.panelView != null) {
    		return chatView.panelView.getVisibility();
    	} else {
    		return View.GONE;
    	}
    }
    /**
     * VISIBLE shows the input panel and hides the spacer; any other value does the reverse.
     */
    public final void setPlaceholderState(int v) {
    	if (v == View.VISIBLE) {
    		placeholderView.setVisibility(View.GONE);
    		chatView.showInputPanel();
    	} else {
    		placeholderView.setVisibility(View.VISIBLE);
    		chatView.hideInputPanel();
    	}
    }
	public final void refresh() {
		if (!this.activity.isFinishing()) {
			this.chatView.reloadCategories();
			this.adapter.notifyDataSetChanged();
		}
	}
    /**
     * Like refresh, it does nothing while the activity is finishing.
     */
    public final void clearList() {
		if (!this.activity.isFinishing()) {
			this.items.clear();
			this.adapter.notifyDataSetChanged();
		}
	}
    /**
     * Deletes the cached message by msgId, then the row; if the row now before it is a TIME row it
     * goes too, so [T, A, B] minus A becomes [B].
     */
    public final void deleteMessage(int position) {
		if (position < items.size()) {
			ChatSessionCache.deleteChatMsgById(((ChattingAdapter) items.get(position)).data.msgId, chatType);
			items.remove(position);
			if (position > 0 &&
					((ChattingAdapter) items.get(position - 1)).itemType == ChattingItemType.TIME) {
				items.remove(position - 1);
			}
			adapter.notifyDataSetChanged();
		}
	}
	void fetchPic(ChattingPicEntity entity) {
		if (loadingDialog != null && !loadingDialog.isShowing()) {
			loadingDialog.setMessage(activity.getString(R.string.saveing_msg));
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}
		// Runs FetchPicTask on picTask; its result dismisses the dialog shown here.
		picTask.executeWithCallback(new FetchPicTask(this, entity));
	}
    public final void showPic(int position) {
		if (position >= items.size()) {
			return;
		}
		ChattingPicEntity entity = JSON.parseObject(
				((ChattingAdapter) this.items.get(position)).data.extra,
				ChattingPicEntity.class);
		if (entity == null || entity.getFiles() == null) {
			return;
		}
		// isBigPic 0 fetches at once; any other value first asks for confirmation through
		// PicClickCallback.
		if (entity.getIsBigPic() == 0) {
			fetchPic(entity);
		} else {
			KtvHelper.showConfirmNoCancel(this.activity, new PicClickCallback(this, entity), null);
		}
	}
    public final void saveState(Bundle outstate) {
    	outstate.putInt("count", count);
		outstate.putInt("page", page);
		outstate.putInt("cacheTop", cacheTop);
		// The "chatType" key stores the isGroupChat boolean, matching the argument key bindView
		// reads, while "type" stores the int chatType.
		outstate.putBoolean("chatType", isGroupChat);
		outstate.putBoolean("isRoom", isRoom);
		outstate.putInt("type", chatType);
		outstate.putString("groupId", groupId);
		outstate.putInt("talkId", talkId);
    }
    public final void restoreState(Bundle instate) {
    	count = instate.getInt("count");
		page = instate.getInt("page");
		cacheTop = instate.getInt("cacheTop");
		isGroupChat = instate.getBoolean("chatType");
		isRoom = instate.getBoolean("isRoom");
		chatType = instate.getInt("type");
		groupId = instate.getString("groupId");
		talkId = instate.getInt("talkId");
    }

	/**
	 * Text submitted from the input view is sent as a chat message.
	 */
	@Override
	public final void showMessage(String text) {
		sendMessage(text);
	}

	@Override
	public final void setBusy(boolean is) {
	}
}
