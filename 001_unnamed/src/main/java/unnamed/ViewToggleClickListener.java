/*
 * Click handler that reloads the detail through the activity, hides the hint view and shows the
 * web view again.
 */
package unnamed;

import android.view.View;

import com.iflytek.mycover.playback.CoverPlaybackActivity;

public final class ViewToggleClickListener implements View.OnClickListener {
	
	private CoverPlaybackActivity activity;
	
	public ViewToggleClickListener(CoverPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadDetail();
		CoverPlaybackActivity.getHintView(activity).setVisibility(View.GONE);
		CoverPlaybackActivity.getWebView(activity).setVisibility(View.VISIBLE);
	}

}
