/*
 * Click handler for the five visitor avatars on the my-cover playback screen, opening the profile
 * of the matching visitor.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.playback.MyCoverPlaybackActivity;

public final class MyCoverButtonClickListener implements View.OnClickListener {
	
	private MyCoverPlaybackActivity activity;
	
	public MyCoverButtonClickListener(MyCoverPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against each avatar; avatar N maps to zero-based index
		// N-1, so the third avatar opens visitor 2, and clicks on any other view do nothing.
		if(v == MyCoverPlaybackActivity.getVisitorAvatar1(activity)){
			MyCoverPlaybackActivity.openVisitorProfile(activity, 0);
		}
		else if(v == MyCoverPlaybackActivity.getVisitorAvatar2(activity)){
			MyCoverPlaybackActivity.openVisitorProfile(activity, 1);
		}
		else if(v == MyCoverPlaybackActivity.getVisitorAvatar3(activity)){
			MyCoverPlaybackActivity.openVisitorProfile(activity, 2);
		}
		else if(v == MyCoverPlaybackActivity.getVisitorAvatar4(activity)){
			MyCoverPlaybackActivity.openVisitorProfile(activity, 3);
		}
		else if(v == MyCoverPlaybackActivity.getVisitorAvatar5(activity)){
			MyCoverPlaybackActivity.openVisitorProfile(activity, 4);
		}
	}

}
