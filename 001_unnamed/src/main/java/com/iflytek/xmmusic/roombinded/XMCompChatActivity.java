/*
 * Hosts an XMCompChatFragment with a title, a member count and shortcuts to song selection, remote
 * control and the mall. It listens on two event buses, the application's and AppComponent's. Room
 * theme and user count messages update the title and member count, and a reset message finishes
 * the screen. The static current field points at the live instance between onCreate and onDestroy.
 * Back keys and activity results are passed on to a BackKeyHandler and to a set of
 * ActivityResultListener objects held in package-visible fields.
 */
package com.iflytek.xmmusic.roombinded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.coin.entity.TaskProActFinishEventMsg;
import com.iflytek.room.data.RoomSubjectChangeMsg;
import com.iflytek.room.data.RoomThemeChangeMsg;
import com.iflytek.room.data.RoomUserCountChangeMsg;
import com.iflytek.room.ui.KtvRoomSettingFragmentActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.iflytek.xmmusic.activitys.CompUserActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.mall.MallActivity;
import com.torbevo.kalaok.controller.RoomResetEventMsg;

import java.util.Set;

import unnamed.ActivityResultListener;
import unnamed.BackKeyHandler;
import unnamed.AppComponent;
import unnamed.DensityUtils;
import unnamed.JoinRoomClickListener;
import unnamed.KtvHelper;
import unnamed.NoOpActivityRunnable;
import unnamed.UiThreadHelper;
import unnamed.UserSession;

public class XMCompChatActivity extends AbsTitleRightActivity implements View.OnClickListener {

	private TextView memberCountText;
	private TextView selectSongText;
	private TextView remoteControlText;
	private TextView mallText;
	/**
	 * Set in onCreate and cleared in onDestroy only when it still points at this instance, so an
	 * older instance's destroy does not clear a newer one.
	 */
	private static XMCompChatActivity current;

	public static XMCompChatActivity getCurrent() {
		return current;
	}

	/**
	 * The context is cast to Activity for the slide-in transition, so callers must pass an
	 * Activity.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, XMCompChatActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.anim_in_from_right, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Without a room the title falls back to the default text with no arrow, and the member
		// area is hidden. With a room, the theme and member count are refreshed on every resume.
		if (!UserSession.hasRoom()) {
			titleLabel.setText(getString(R.string.room_interactive));
			titleLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
			rightContainer.setVisibility(View.GONE);
		} else {
			updateRoomTheme();
			rightContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		current = this;

		KtvApplication.getInstance().eventBus.register(this);
		// the room's theme, subject and user count come as IM commands on the connection's bus
		AppComponent.getInstance().eventBus.register(this);

		getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new XMCompChatFragment()).commit();

		KtvHelper.showBindDialog(this, new JoinRoomClickListener(this));

		// The rest runs only when the intent carries a non-empty baseresultBody string. In that
		// case a TaskProActFinishEventMsg is posted and a runnable is scheduled 1000 ms later.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			return;
		}

		String traceInfo = extras.getString("baseresultBody");
		if (!KtvHelper.hasLength(traceInfo)) {
			return;
		}

		KtvApplication.getInstance().eventBus.post(new TaskProActFinishEventMsg());
		UiThreadHelper.postDelayed(1000L, new NoOpActivityRunnable(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
		AppComponent.getInstance().eventBus.unregister(this);
		if (current == this) {
			current = null;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Pairs with the slide-in in start by sliding out to the right.
		overridePendingTransition(0, R.anim.anim_out_to_right);
	}

	@Override
	protected final void initViews(final View rootView) {
		selectSongText = (TextView) rootView.findViewById(R.id.tv_select_song);
		remoteControlText = (TextView) rootView.findViewById(R.id.btn_remote_control);
		mallText = (TextView) rootView.findViewById(R.id.btn_mall);
		selectSongText.setOnClickListener(this);
		remoteControlText.setOnClickListener(this);
		mallText.setOnClickListener(this);
		titleLabel.setOnClickListener(this);
		backIcon.setImageResource(R.drawable.ic_chat_on_back);
		// The back icon gets 10 dp of padding on three sides and 40 dp on the right.
		backIcon.setPadding(DensityUtils.dpToPx(this, 10), DensityUtils.dpToPx(this, 10), DensityUtils.dpToPx(this, 40), DensityUtils.dpToPx(this, 10));

	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.activity_companion_chat;
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.room_interactive);
	}

	@Override
	protected final String getPageName() {
		return "互动界面";
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.title_right_chat;
	}

	@Override
	protected final void onRightClick() {
		Intent intent = new Intent(this, CompUserActivity.class);
		startActivity(intent);
	}

	@Override
	protected final void initRightViews(final View rightView) {
		memberCountText = (TextView) rightView.findViewById(R.id.tv_count);
	}

	private void updateRoomTheme() {
		// Falls back to the default title when the room subject is empty; it reads currentRoom,
		// which onResume checks for before calling.
		String roomName = KtvHelper.hasLength(UserSession.currentRoom.roomThemeSubject) ? UserSession.currentRoom.roomThemeSubject
				: getString(R.string.room_interactive);

		titleLabel.setText(roomName);

		Drawable arrowDrawable = getResources().getDrawable(R.drawable.ic_arrow_down);
		titleLabel.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDrawable, null);
		titleLabel.setCompoundDrawablePadding(DensityUtils.dpToPx(this, 5));
		memberCountText.setText(String.format(getString(R.string.mem_count), UserSession.currentRoom.roomUserCount));
	}

	public void onEventMainThread(RoomThemeChangeMsg eventMsg) {
		updateRoomTheme();
	}

	public void onEventMainThread(RoomSubjectChangeMsg eventMsg) {

	}

	public void onEventMainThread(RoomUserCountChangeMsg eventMsg) {
		// Takes the count from the message itself rather than from UserSession.currentRoom.
		memberCountText.setText(String.format(getString(R.string.mem_count), eventMsg.getRoomUserCount()));
	}

	public void onEventMainThread(RoomResetEventMsg eventMsg) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The handler sees the key first; default handling runs only when there is no handler or
		// it returns false.
		if (keyHandler != null) {
			if (keyHandler.handleBackKey(keyCode)) {
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	BackKeyHandler keyHandler;
	Set<ActivityResultListener> listeners;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every listener in the set receives each result after the superclass has handled it.
		for (ActivityResultListener listener : listeners) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The title opens room settings only inside a room; otherwise the click does nothing.
		case R.id.tv_title:
			if (UserSession.hasRoom()) {
				KtvRoomSettingFragmentActivity.start((Activity) this);
			}
			break;
		case R.id.tv_select_song:
			XMSelectSongActivity.start(this);
			break;
		case R.id.btn_remote_control:
			XMRemoteControlActivity.start(this);
			break;
		case R.id.btn_mall:
			MallActivity.launch(this);
			break;
		default:
			break;
		}
	}
}
