/*
 * Floating now-playing bar shown outside the room. The constructor inflates its layout, wires
 * click handlers, creates a SuspensionBarSongListener and an ActivityBridge over RoomSongManager,
 * installs a SuspensionBarDetachListener as the host activity's taskHolder, and shows
 * RoomSongManager's current song. Song updates reach the view through the static getListener and
 * updateSong accessors. Tapping the switch button binds the host activity through the bridge;
 * tapping the song area or the empty hint opens XMCompChatActivity.
 */
package com.iflytek.xmmusic.ui.suspensionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.req.factory.bean.NowSong;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;
import com.iflytek.xmmusic.roombinded.XMCompChatActivity;
import com.torbevo.kalaok.views.CircleImageView2;

import unnamed.ActivityBridge;
import unnamed.ImageLoaderHelper;
import unnamed.RoomSongManager;
import unnamed.SongListener;
import unnamed.SuspensionBarDetachListener;
import unnamed.SuspensionBarSongListener;

/**
 * @desc 房间外悬浮条
 */
public class Suspensionbar extends LinearLayout implements View.OnClickListener {
	private AbsTitleActivity activity;
	private Button switchButton;
	private CircleImageView2 avatarView;
	private TextView songNameView;
	private TextView emptyHintView;
	private TextView singerView;
	private LinearLayout songLayout;
	private ActivityBridge musicHelper;
	private SongListener listener;

	public static SongListener getListener(Suspensionbar instance) {
		return instance.listener;
	}

	public static void updateSong(Suspensionbar instance, NowSong song) {
		instance.showSong(song);
	}
	
	public Suspensionbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		listener = new SuspensionBarSongListener(this);
		// The cast requires the hosting Context to be an AbsTitleActivity; any other context
		// throws ClassCastException.
		activity = (AbsTitleActivity) context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.xm_suspensionbar, this);
		
		switchButton = (Button) view.findViewById(R.id.switchButton);
		avatarView = (CircleImageView2) view.findViewById(R.id.avatarView);
		songNameView = (TextView) view.findViewById(R.id.songNameView);
		emptyHintView = (TextView) view.findViewById(R.id.emptyHintView);
		singerView = (TextView) view.findViewById(R.id.singerNameView);
		songLayout = (LinearLayout) view.findViewById(R.id.songLayout);
		// listener is created first because the bridge takes it as its callback.
		musicHelper = new ActivityBridge(RoomSongManager.getInstance(), listener);
		
		switchButton.setOnClickListener(this);
		songLayout.setOnClickListener(this);
		emptyHintView.setOnClickListener(this);
		// onClick has no branch for the avatar, so a tap on it has no effect here.
		avatarView.setOnClickListener(this);
		// Replaces whatever taskHolder the activity already held.
		activity.taskHolder = new SuspensionBarDetachListener(this);
		showSong(RoomSongManager.getInstance().nowSong);
	}

	@Override
	public void onClick(View v) {
		if (v == switchButton) {
			musicHelper.bindActivity(activity);
		} else if (v == songLayout || v == emptyHintView) {
			XMCompChatActivity.start((Context) activity);
		}
	}
	
	private void showSong(NowSong song) {
		// A null song leaves every view as inflated.
		if (song != null) {
			// With no song, the details and switch button are hidden and only the empty hint
			// shows; avatar, song name and singer are still set from the song.
			if (song.isHaveSong()) {
				songLayout.setVisibility(VISIBLE);
				switchButton.setVisibility(VISIBLE);
				emptyHintView.setVisibility(GONE);
			} else {
				songLayout.setVisibility(GONE);
				switchButton.setVisibility(GONE);
				emptyHintView.setVisibility(VISIBLE);
			}
			ImageLoaderHelper.getInstance().displayImage(song.getSingerAvatar(),
			        avatarView, R.drawable.icon_default_avatar_small);
			songNameView.setText(song.getSongName());
			singerView.setText(song.getSinger());
		}
	}
}
