/*
 * Starts playback in the dialog's video view when the choice that VideoPlayDialog.playVideo passes
 * first is clicked; the view and position are ignored.
 */
package unnamed;

import android.view.View;

import com.iflytek.custommv.videoplay.VideoPlayView;

final class VideoInitClickListener implements
		IndexedClickListener {
	private VideoPlayDialog dialog;
	final String url;
	private String title;

	VideoInitClickListener(VideoPlayDialog videoPlayDialog, String videoUrl,
			String videoTitle) {
		this.dialog = videoPlayDialog;
		this.url = videoUrl;
		this.title = videoTitle;
	}

	@Override
	public final void onClick(View clickedView, int position) {
		// The view gets a VideoUrlProvider that reads this object's url, so the view's
		// init-to-play listener returns this same url.
		this.dialog.videoView
				.setIClickInitToPlayListener(new VideoUrlProvider(this));
		VideoPlayView videoView = dialog.videoView;
		videoView.controlsLayout.setVisibility(View.VISIBLE);
		videoView.play(this.url, this.title);
	}
}
