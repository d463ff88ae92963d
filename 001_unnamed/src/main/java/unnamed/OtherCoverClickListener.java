/*
 * Click handler for the other-cover playback screen: only the follow button reacts, showing a wait
 * progress and sending a follow request.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.playback.OtherCoverPlaybackActivity;

public final class OtherCoverClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible so FollowFriendCallback can reach the activity.
	 */
	final OtherCoverPlaybackActivity activity;
	
	public OtherCoverClickListener(OtherCoverPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(v == OtherCoverPlaybackActivity.getFollowButton(activity)){
			activity. showProgressById(R.string.common_please_wait);
			KtvHelper. followUser(activity, activity.userInfo, new FollowFriendCallback(this));
		}
	}
	
}
