/*
 * Once the player is prepared, installs a PlayViewCompletionListener. That listener reaches the
 * view through this object, so completion handling is attached only to players that reached the
 * prepared state.
 */
package unnamed;

import android.media.MediaPlayer;

import com.iflytek.custommv.videoplay.VideoPlayView;

/**
 * Installs the completion listener only once the player is prepared.
 */
public final class PlayViewPreparedListener implements
		MediaPlayer.OnPreparedListener {
	/**
	 * Package-private so PlayViewCompletionListener can read the view.
	 */
	final VideoPlayView videoView;

	public PlayViewPreparedListener(VideoPlayView videoPlayView) {
		this.videoView = videoPlayView;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		mediaPlayer
				.setOnCompletionListener(new PlayViewCompletionListener(this));
	}
}
