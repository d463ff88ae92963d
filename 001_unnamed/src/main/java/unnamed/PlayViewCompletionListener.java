package unnamed;

import android.media.MediaPlayer;

import com.iflytek.custommv.videoplay.VideoPlayView;

/**
 * When playback ends, it marks the view as needing a restart, stops progress updates and shows the
 * cover again.
 */
final class PlayViewCompletionListener implements
		MediaPlayer.OnCompletionListener {
	private PlayViewPreparedListener preparedListener;

	PlayViewCompletionListener(
			PlayViewPreparedListener videoPreparedListener2) {
		this.preparedListener = videoPreparedListener2;
	}

	@Override
	public final void onCompletion(MediaPlayer paramMediaPlayer) {
		VideoPlayView.markNeedsRestart(this.preparedListener.videoView, true);
		VideoPlayView.getProgressUpdater(this.preparedListener.videoView)
				.stop();
		this.preparedListener.videoView.showCover(VideoPlayView
				.getCoverUrl(this.preparedListener.videoView));
	}
}
