/*
 * On a player error, stops progress updates and shows a failure toast and the cover, then forwards
 * the error to the view's own error listener if one is set.
 */
package unnamed;

import android.media.MediaPlayer;

import com.iflytek.custommv.videoplay.VideoPlayView;

public final class PlayViewErrorListener implements MediaPlayer.OnErrorListener {
	private VideoPlayView videoView;

	public PlayViewErrorListener(VideoPlayView videoPlayView) {
		this.videoView = videoPlayView;
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what,
			int extra) {
		VideoPlayView.getProgressUpdater(this.videoView).stop();
		FaceUtils.showToast("播放失败，请稍后重试！");
		this.videoView.showCover(VideoPlayView.getCoverUrl(this.videoView));
		if (VideoPlayView.getErrorListener(this.videoView) != null)
			VideoPlayView.getErrorListener(this.videoView).onError(
					mediaPlayer, what, extra);
		// Returning false tells MediaPlayer the error was not handled, so the player goes on to
		// call its completion listener.
		return false;
	}
}
