/*
 * Routes clicks on the five visitor avatars of the my-MV playback screen to the visitor profile at
 * the same position.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.playback.MyMvPlaybackActivity;

public final class MyMvButtonClickListener implements View.OnClickListener {
	
	private MyMvPlaybackActivity activity;
	
	public MyMvButtonClickListener(MyMvPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Views are compared by reference; avatars 1 to 5 give indices 0 to 4 (the fifth avatar
		// opens index 4), and any other view is ignored.
		if(v == MyMvPlaybackActivity.getVisitorAvatar1(activity)){
			MyMvPlaybackActivity.openVisitorProfile(activity, 0);
		}
		else if(v == MyMvPlaybackActivity.getVisitorAvatar2(activity)){
			MyMvPlaybackActivity.openVisitorProfile(activity, 1);
		}
		else if(v == MyMvPlaybackActivity.getVisitorAvatar3(activity)){
			MyMvPlaybackActivity.openVisitorProfile(activity, 2);
		}
		else if(v == MyMvPlaybackActivity.getVisitorAvatar4(activity)){
			MyMvPlaybackActivity.openVisitorProfile(activity, 3);
		}
		else if(v == MyMvPlaybackActivity.getVisitorAvatar5(activity)){
			MyMvPlaybackActivity.openVisitorProfile(activity, 4);
		}
	}

}
