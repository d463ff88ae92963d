/*
 * Remote participation screen that plays a room's video and chat for the user passed in the start
 * intent. initViews reads that user, wires the views and checks the network. Connected Wi-Fi loads
 * at once. An available mobile network first shows a dialog whose two choices go to listeners
 * built with this activity. With neither, the screen also loads directly. loadChatView builds a
 * new RecordingController on the video view and binds the room by the user's qrCode, with
 * callbacks built on this activity. Public static methods expose the connecting, failure and
 * hidden status states, along with the controller and views, to code outside the class.
 */
package com.iflytek.xmmusic.roombinded;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.iflytek.chat.entitys.ChattingData;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.invitecode.OutterRoomMemActivity;
import com.iflytek.xmmusic.roombinded.sendspeech.SendSoundView;
import com.torbevo.kalaok.entitys.UserInfo;

import tv.danmaku.ijk.media.widget.VideoView;

import unnamed.ChatClickListener;
import unnamed.ChatClickListenerAlt;
import unnamed.ChatDialogClickListener;
import unnamed.ChatPlaybackCallback;
import unnamed.ChatViewSwitcher;
import unnamed.EnterRoomCallback;
import unnamed.KtvHelper;
import unnamed.NetworkMonitor;
import unnamed.NewChatMuteClickListener;
import unnamed.RecordingController;
import unnamed.RecordingResultCallback;
import unnamed.SettingsClickListener;

public class NewXMCompChatActivity extends AbsTitleRightActivity {

	private VideoView videoView;
	private View mediaView;
	private Button actionButton;
	private UserInfo userInfo;
	private SendSoundView soundView;
	private RecordingController chatController;
	private View loadingView;
	private ProgressBar progressBar;
	private TextView statusText;
	private ImageView retryIcon;
	private TextView retryText;
	private View failView;

	/**
	 * The user is passed as a Serializable extra under the key userInfo, which initViews reads
	 * back.
	 */
	public static void start(Context context, UserInfo userInfo) {
		Intent intent = new Intent(context, NewXMCompChatActivity.class);
		intent.putExtra("userInfo", userInfo);
		context.startActivity(intent);
	}

	/**
	 * Does nothing when no network is available, leaving the status views as they were; otherwise
	 * it shows the spinner and status text and hides the retry views.
	 */
	private void showConnectingState() {
		if (NetworkMonitor.isNetworkAvailable(KtvApplication.getInstance())) {
			failView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			statusText.setVisibility(View.VISIBLE);
			retryIcon.setVisibility(View.GONE);

			retryText.setVisibility(View.GONE);
			statusText.setText("视频连接现场中");
		}

	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.layout_title_chat;
	}

	@Override
	protected final void onRightClick() {
		OutterRoomMemActivity.start((Context) this);
	}

	@Override
	protected final boolean hasBackButton() {
		// The title back button hands off to the controller's stop dialog, so chatController must
		// already have been created by loadChatView.
		chatController.showStopDialog();
		return true;
	}

	@Override
	protected final void initRightViews(final View rightView) {
		((TextView) rightView.findViewById(R.id.tv_chat)).setText("成员");
	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.act_chat_browse;
	}

	@Override
	protected final String getTitleText() {
		return "远程参与";
	}

	@Override
	protected final String getPageName() {
		return "外场聊天界面";
	}

	@Override
	protected final void initViews(final View rootView) {
		// Registered here and unregistered in onDestroy, so ChattingData events reach
		// onEventMainThread while the screen exists.
		KtvApplication.getInstance().eventBus.register(this);
		setBackIcon(R.drawable.ic_back_chat);
		userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
		progressBar = (ProgressBar) rootView.findViewById(R.id.pb);
		soundView = (SendSoundView) rootView.findViewById(R.id.v_send_sound);
		failView = rootView.findViewById(R.id.v_connect_state);
		retryText = (TextView) rootView.findViewById(R.id.tv_retry);
		retryIcon = (ImageView) rootView.findViewById(R.id.iv_state);
		statusText = (TextView) rootView.findViewById(R.id.tv_status);
		loadingView = rootView.findViewById(R.id.v_loading);
		videoView = (VideoView) rootView.findViewById(R.id.vv_browse_chat);
		mediaView = rootView.findViewById(R.id.ll_chat);
		actionButton = (Button) rootView.findViewById(R.id.btn_action);
		actionButton.setOnClickListener(new NewChatMuteClickListener(this));
		retryText.setOnClickListener(new ChatClickListener(this));
		retryIcon.setOnClickListener(new ChatClickListenerAlt(this));

		// Without Wi-Fi, warn before the video uses mobile data
		boolean hasWifi = false;
		ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null) {
			// Wi-Fi counts only when an entry with the type name WIFI is connected; the loop stops
			// at the first such entry.
			NetworkInfo[] nets = connectivityManager.getAllNetworkInfo();
			if (nets != null) {
				for (int i = 0; i < nets.length; i++) {
					if (nets[i].getTypeName().equals("WIFI")) {
						if (nets[i].isConnected()) {
							hasWifi = true;
							break;
						}
					}
				}

			}
		}

		if (hasWifi) {
			loadChatView();
			return;
		}

		// Reached only without connected Wi-Fi; whether the mobile network is available decides
		// between the data-usage dialog and loading at once.
		boolean hasNetwork = false;
		if (this != null) {
			ConnectivityManager manager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (info != null) {
				hasNetwork = info.isAvailable();
			}
		}

		if (hasNetwork) {
			KtvHelper.showDialogNoCancel(this, "您现在使用的是移动数据网络，继续使用将会耗费较多流量", null, "更改网络设置", "继续", new SettingsClickListener(this),
					new ChatDialogClickListener(this));
		} else {
			loadChatView();
		}

	}

	/**
	 * Each call replaces chatController with a new one, so a retry through startConnection binds
	 * the room again from the start.
	 */
	private void loadChatView() {
		showProgressById(R.string.ktv_waiting);
		chatController = new RecordingController(this, videoView);
		KtvHelper.bindKtvRoom(userInfo.qrCode, chatController.activity, new RecordingResultCallback(chatController, new EnterRoomCallback(this),
				new ChatViewSwitcher(this), new ChatPlaybackCallback(this)));
	}

	public void onEventMainThread(ChattingData data) {
		// Each chat message is passed to the current controller's downloadFile.
		chatController.downloadFile(data.message);
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.setPause(true);
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Shows the stop dialog and consumes the key, like onTitleBackClick. Without a controller
		// the key is passed on to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (chatController != null) {
				chatController.showStopDialog();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// videoView is only assigned in initViews, hence the null check.
		if (videoView != null) {
			videoView.setPause(false);
		}
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	public static View getMediaView(NewXMCompChatActivity chatActivity) {
		return chatActivity.mediaView;
	}

	public static SendSoundView getSoundView(NewXMCompChatActivity chatActivity) {
		return chatActivity.soundView;
	}

	public static void showConnecting(NewXMCompChatActivity chatActivity) {
		chatActivity.showConnectingState();
	}

	public static void startConnection(NewXMCompChatActivity chatActivity) {
		chatActivity.loadChatView();
	}

	/**
	 * In the failure state the status container stays visible, with the spinner and status text
	 * swapped for the retry icon and retry text.
	 */
	public static void showFailure(NewXMCompChatActivity chatActivity) {
		chatActivity.failView.setVisibility(View.VISIBLE);
		chatActivity.progressBar.setVisibility(View.GONE);
		chatActivity.statusText.setVisibility(View.GONE);
		chatActivity.retryIcon.setVisibility(View.VISIBLE);
		chatActivity.retryText.setVisibility(View.VISIBLE);
		chatActivity.retryText.setText("连接失败，点击重试");
	}

	public static View getLoadingView(NewXMCompChatActivity chatActivity) {
		return chatActivity.loadingView;
	}

	public static void refreshConnecting(NewXMCompChatActivity chatActivity) {
		chatActivity.showConnectingState();
	}

	/**
	 * Hides every status view including the container, unlike the connecting and failure states,
	 * which keep the container visible.
	 */
	public static void hideStatus(NewXMCompChatActivity chatActivity) {
		chatActivity.progressBar.setVisibility(View.GONE);
		chatActivity.statusText.setVisibility(View.GONE);
		chatActivity.retryIcon.setVisibility(View.GONE);
		chatActivity.retryText.setVisibility(View.GONE);
		chatActivity.failView.setVisibility(View.GONE);
	}

	public static Button getActionButton(NewXMCompChatActivity chatActivity) {
		return chatActivity.actionButton;
	}

	public static RecordingController getChatController(NewXMCompChatActivity chatActivity) {
		return chatActivity.chatController;
	}
}
