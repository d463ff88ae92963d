/*
 * Playback screen for another user's cover. Its bottom panel shows that user's avatar, name and
 * sex icon, the KTV where the song was sung, and a follow button. start passes the given user into
 * the intent. Before fillDetail runs, loadExtra replaces userInfo with a copy fetched from
 * AppServerClient using the current location, so the follow label reflects the fetched data.
 * refreshFollow lets other classes re-run the label update after a follow change.
 */
package com.iflytek.mycover.playback;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbevo.kalaok.entitys.UserInfo;
import com.torbevo.kalaok.views.CircleImageView2;

import unnamed.AppServerClient;
import unnamed.ImageLoaderHelper;
import unnamed.LocationManager;
import unnamed.OtherCoverClickListener;

public class OtherCoverPlaybackActivity extends CoverPlaybackActivity {
	
	private TextView nameText;
	private CircleImageView2 avatar;
	private Button followButton;
	private TextView descText;
	private ImageView sexIcon;
	
	private View.OnClickListener followClickListener = new OtherCoverClickListener(this);
	
	/**
	 * Static helpers let other classes reach the follow button and refresh its label.
	 */
	public static Button getFollowButton(OtherCoverPlaybackActivity activity){
		return activity.followButton;
	}
	
	public static void refreshFollow(OtherCoverPlaybackActivity activity){
		activity.updateFollowButton();
	}
	
	@Override
	protected final int getLayoutId() {
		return R.layout.othercover_playback_bottom_layout;
	}

	@Override
	protected final void fillDetail(WorksDetailData data){
		// A null userInfo leaves the panel as inflated.
		if(null!=userInfo){
			ImageLoaderHelper.getInstance().displayImage(userInfo.avatar, avatar, R.drawable.person_def_icon);
			nameText.setText(userInfo.username);
			
			descText.setText(String.format(getString(R.string.cover_sung_at_format),data.getKtvName()));
			updateFollowButton();
		}
	}
	
	@Override
	protected final void initContent(View parent){
		avatar = (CircleImageView2) parent.findViewById(R.id.miv_middle_icon);
		followButton = (Button) parent.findViewById(R.id.ll_follow);
		nameText = (TextView)parent.findViewById(R.id.tv_name);
		descText = (TextView)parent.findViewById(R.id.tv_desc);
		sexIcon = (ImageView) parent.findViewById(R.id.miv_sex_icon);
		followButton.setOnClickListener(followClickListener);
		
		// Uses the user from the intent, before loadExtra refreshes it; sex 0 shows the woman icon
		// and any other value shows the man icon.
		if (userInfo != null) {
			if (userInfo.sex == 0) {
				sexIcon.setImageResource(R.drawable.woman_icon);
			} else {
				sexIcon.setImageResource(R.drawable.man_icon);
			}
		}
	}
	
	private void updateFollowButton(){
		// The type "BOTH" or "FOLLOW" shows the following text; any other value, including null,
		// shows the follow text.
		boolean isFollowed = "BOTH".equals(userInfo.type)
				|| "FOLLOW".equals(userInfo.type);
		followButton.setText(isFollowed ? R.string.following_state : R.string.follow_button_text);
	}
	
	@Override
	protected final void loadExtra(){
		// Runs from onDetailLoaded before fillDetail. It needs a non-null userInfo and a current
		// location.
		userInfo = AppServerClient.fetchUserInfo(userInfo.uid, LocationManager.getInstance().currentLocation.getLongitude(),  LocationManager.getInstance().currentLocation.getLatitude());
	}
	
	public static void start(Context context,UserInfo otherUser,int coverId,String songName)
	{
		// Any previous playback screen is closed first.
		if (activeInstance != null) {
			activeInstance.finish();
			activeInstance = null;
		}

		Intent playbackIntent = new Intent(context,OtherCoverPlaybackActivity.class);
		playbackIntent.putExtra("userinfo", otherUser); 
		playbackIntent.putExtra("CoverId", coverId);
		playbackIntent.putExtra("songName", songName);
		context.startActivity(playbackIntent);
	}
	
}
