/*
 * Loads the works detail URL, with size parameters appended, into the activity's web view; any
 * exception is only printed, so a failed load leaves the view as it was.
 */
package unnamed;

import com.iflytek.mycover.playback.CoverPlaybackActivity;

public final class LoadUrlRunnable implements Runnable {
	
	private CoverPlaybackActivity activity;
	
	public LoadUrlRunnable(CoverPlaybackActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			CoverPlaybackActivity.getWebView(activity).loadUrl(CoverPlaybackActivity.appendSizeParams(activity, activity.worksDetail.getUrl()));
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
