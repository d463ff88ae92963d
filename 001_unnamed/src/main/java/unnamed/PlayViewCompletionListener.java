/*
 * When playback finishes, flags the prepared listener's video view to restart, stops its progress
 * updates and shows the cover image again.
 */
package unnamed;

import android.media.MediaPlayer;

import com.iflytek.custommv.videoplay.VideoPlayView;

final class PlayViewCompletionListener implements
		MediaPlayer.OnCompletionListener {
	private PlayViewPreparedListener preparedListener;

	PlayViewCompletionListener(
			PlayViewPreparedListener listener) {
		this.preparedListener = listener;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		VideoPlayView.markNeedsRestart(this.preparedListener.videoView, true);
		VideoPlayView.getProgressUpdater(this.preparedListener.videoView)
				.stop();
		this.preparedListener.videoView.showCover(VideoPlayView
				.getCoverUrl(this.preparedListener.videoView));
	}
}
