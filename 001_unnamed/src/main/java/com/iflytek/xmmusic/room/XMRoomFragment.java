/*
 * Room tab fragment whose room code label, padding and button targets depend on whether
 * UserSession has a room. It registers on the application event bus in its constructor and
 * unregisters in onDestroy. Because of that, a RoomInfo event can arrive before the views exist,
 * and the update helpers check their view fields for null. Each resume also relabels the preset
 * button with the stored preset song count.
 */
package com.iflytek.xmmusic.room;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.InputRoomNumberActivity;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.torbevo.kalaok.entitys.RoomInfo;

import unnamed.DensityUtils;
import unnamed.PresetSongDao;
import unnamed.UserSession;

public class XMRoomFragment extends BaseFragment implements View.OnClickListener {

	private Button mPresetButton;
	private TextView mRoomCodeText;
	private View mContentView2;
	private View mBottomView;

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_xm_room;
	}

	public XMRoomFragment() {
		super();
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	public final void initContentView(View rootView, LayoutInflater inflater) {
		mPresetButton = (Button) rootView.findViewById(R.id.btn_preset);
		mPresetButton.setOnClickListener(this);
		mRoomCodeText = (TextView) rootView.findViewById(R.id.tv_room_code);
		mContentView2 = rootView.findViewById(R.id.contentView2);
		mBottomView = rootView.findViewById(R.id.ll_bottom);
		rootView.findViewById(R.id.btn_interact).setOnClickListener(this);
		rootView.findViewById(R.id.btn_interact2).setOnClickListener(this);
		rootView.findViewById(R.id.btn_room_mall).setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	/**
	 * Acts only when a room is now present; leaving a room is picked up on the next resume.
	 */
	public void onEventMainThread(RoomInfo roomInfo) {
		if(UserSession.hasRoom()) {
			updateRoomCode();
			updatePadding();
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		updateRoomCode();

		String presetTitle = "预设歌单";
		long presetCount = PresetSongDao.getInstance().count();
		if (presetCount > 0) {
			presetTitle += "(" + presetCount + ")";
		}

		mPresetButton.setText(presetTitle);
		updatePadding();
	}

	private void updateRoomCode() {
		// The views are null until initContentView runs, which can happen after the constructor's
		// bus registration has already delivered an event.
		if (mContentView2 != null) {
			if (UserSession.hasRoom()) {
				mRoomCodeText.setText(UserSession.currentRoom.qrcode);
				mRoomCodeText.setTextSize(20);
			} else {
				mRoomCodeText.setText("输密码进专属包厢");
				mRoomCodeText.setTextSize(16);
			}
		}
	}

	private void updatePadding() {
		if (mContentView2 != null && mBottomView != null) {
			// With a room, the top padding is 15 dp and the bottom bar gets 5 dp top and 10 dp
			// bottom; without one these become 30, 15 and 35 dp.
			if (UserSession.hasRoom()) {
				mContentView2.setPadding(0, DensityUtils.dpToPx(activity, 15), 0, 0);
				mBottomView.setPadding(0, DensityUtils.dpToPx(activity, 5), 0, DensityUtils.dpToPx(activity, 10));
			} else {
				mContentView2.setPadding(0, DensityUtils.dpToPx(activity, 30), 0, 0);
				mBottomView.setPadding(0, DensityUtils.dpToPx(activity, 15), 0, DensityUtils.dpToPx(activity, 35));
			}
		}
	}

	@Override
	protected final String getPageName() {
		return "包厢";
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_preset:
			XMPreSetSongActivity.start((Context) activity);
			break;
		case R.id.btn_interact2:
		case R.id.btn_interact:
		case R.id.btn_room_mall:
			// All three buttons follow one rule: open the chat when in a room, otherwise open the
			// room number entry screen.
			if(UserSession.hasRoom()) {
				XMCompChatActivity.start((Context) activity);
			} else {
				InputRoomNumberActivity.start(activity);
			}
			break;
		default:
			break;
		}
	}
}
