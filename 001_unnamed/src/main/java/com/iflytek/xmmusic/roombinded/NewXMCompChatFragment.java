/*
 * Chat panel fragment that hosts a ChatPresenter for the current room's group and mutes or unmutes
 * a RecordingController around screen and home key events. initContentView sets up the screen lock
 * and screen state watchers and adds an invite header. It then builds the presenter only when
 * UserSession has a room; otherwise it finishes the host activity. A home key watcher is created
 * on each resume and unregistered on each pause. The screen watchers are unregistered in
 * onDestroy, together with releasing the presenter and the controller.
 */
package com.iflytek.xmmusic.roombinded;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.iflytek.homekey.HomeWatcherReceiver;
import com.iflytek.screenlock.ScreenLockWatcher;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;

import unnamed.ChatInputView;
import unnamed.ChatPresenter;
import unnamed.Logger;
import unnamed.NewCompChatControlListener;
import unnamed.ScreenOnMuteListener;
import unnamed.HomeKeyMuteListener;
import unnamed.ScreenUnlockMuteListener;
import unnamed.RecordingController;
import unnamed.ScreenStateWatcher;
import unnamed.UserSession;

public class NewXMCompChatFragment extends BaseFragment {

	private RecordingController chatController;
	private FrameLayout chatContainer;
	private ChatPresenter chatView;
	private ChatInputView headerView;
	private SendSoundView soundView;
	private HomeWatcherReceiver homeWatcher;
	private ScreenLockWatcher screenLockWatcher;
	private FrameLayout rootContainer;
	private ScreenStateWatcher screenStateWatcher;

	public NewXMCompChatFragment() {
		super();
	}

	/**
	 * Only this constructor sets the controller and the sound view; with the empty one both stay
	 * null, which is why later uses check chatController for null.
	 */
	public NewXMCompChatFragment(RecordingController chatController, SendSoundView soundView) {
		this.chatController = chatController;
		this.soundView = soundView;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_xm_comp_chat;
	}

	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	@Override
	public final void initContentView(View rootView, LayoutInflater inflater) {
		// Both screen watchers get listeners built on this fragment and are unregistered only in
		// onDestroy.
		screenLockWatcher = new ScreenLockWatcher(activity);
		screenLockWatcher.listener = new ScreenUnlockMuteListener(this);

		screenStateWatcher = new ScreenStateWatcher(activity);
		screenStateWatcher.listener = new ScreenOnMuteListener(this);
		rootContainer = (FrameLayout) rootView.findViewById(R.id.rl_root);
		headerView = new ChatInputView(activity, R.layout.layout_chat_input_header_invite);
		rootContainer.addView(headerView.inflate2(inflater));

		chatContainer = (FrameLayout) rootView.findViewById(R.id.fl_chat);
		Bundle arguments = new Bundle();
		if (UserSession.currentRoom == null) {
			activity.finish();
		} else {
			// The presenter's arguments carry the room's groupId as a string and chatType set to
			// true.
			arguments.putString("groupId", String.valueOf(UserSession.currentRoom.groupId));
			arguments.putBoolean("chatType", true);

			chatView = new ChatPresenter(activity, this);
			chatView.soundView = this.soundView;
			chatView.arguments = arguments;

			FrameLayout container = chatContainer;
			ChatPresenter view = chatView;
			ChatInputView header = headerView;
			// rootView must be inflated before bindView receives it with the header, and before
			// it is added to the container.
			view.rootView = inflater.inflate(R.layout.layout_chat_view, null);
			// The header view is bound with the chat layout, so the header must already be
			// inflated into rootContainer above.
			view.bindView(view.rootView, header);
			container.addView(view.rootView);
		}

		// chatView is null only on the no-room branch above.
		if (chatView == null)
			activity.finish();
		else {
			// The presenter starts hidden, with a sound listener built on this fragment.
			chatView.soundListener = new NewCompChatControlListener(this);
			chatView.setVisible(false);
		}
	}

	@Override
	protected final String getPageName() {
		return "聊天界面";
	}

	@Override
	public void onResume() {
		Logger.logResume();
		// A new receiver is built on every resume, and onPause unregisters that same instance.
		homeWatcher = new HomeWatcherReceiver(activity);
		homeWatcher.listener = new HomeKeyMuteListener(this);
		super.onResume();
		// Unmutes the controller on each resume; with the empty constructor there is no controller
		// to unmute.
		if (chatController != null)
			chatController.setMute(false);
	}

	@Override
	public void onPause() {
		HomeWatcherReceiver receiver = homeWatcher;
		activity.unregisterReceiver(receiver);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		ScreenLockWatcher lockWatcher = screenLockWatcher;
		activity.unregisterReceiver(lockWatcher);

		ScreenStateWatcher stateWatcher = screenStateWatcher;
		// The screen state watcher is unregistered through its intentReceiver field, not through
		// the watcher object itself.
		activity.unregisterReceiver(stateWatcher.intentReceiver);

		super.onDestroy();
		if (chatView != null) {
			chatView.onDestroyView();
			chatView.release();
		}

		if (chatController != null)
			chatController.releaseResources();
	}

	public static RecordingController getChatController(NewXMCompChatFragment chatFragment) {
		return chatFragment.chatController;
	}
}
