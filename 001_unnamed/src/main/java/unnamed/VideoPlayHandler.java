/*
 * Updates a VideoPlayView's overlays on the thread whose looper the handler was created on.
 * Message 0 hides the progress view, the thumbnail and the play button; message 1 sets the
 * progress, then shows either the progress view or the cover, depending on whether the progress
 * updater is running.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.iflytek.custommv.videoplay.VideoPlayView;

public final class VideoPlayHandler extends Handler {
	private VideoPlayView videoView;

	public VideoPlayHandler(VideoPlayView videoPlayView) {
		this.videoView = videoPlayView;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0:
			VideoPlayView.getProgressView(this.videoView).setVisibility(
					View.INVISIBLE);
			VideoPlayView.getThumbnail(this.videoView).setVisibility(
					View.INVISIBLE);
			VideoPlayView.getPlayButton(this.videoView).setVisibility(
					View.INVISIBLE);
			break;
		case 1:
			// The text of obj is parsed as a float and truncated, so "12.7" gives 12; a non-number
			// throws NumberFormatException and a null obj throws NullPointerException.
			VideoPlayView.getProgressView(this.videoView).setmSubCurProgress(
					(int) Float.parseFloat(message.obj.toString()));
			if (VideoPlayView.getProgressUpdater(this.videoView).running) {
				VideoPlayView.getProgressView(this.videoView).setVisibility(
						View.VISIBLE);
				VideoPlayView.getPlayButton(this.videoView).setVisibility(
						View.INVISIBLE);
			} else {
				this.videoView.showCover(VideoPlayView
						.getCoverUrl(this.videoView));
			}
		}
	}
}
