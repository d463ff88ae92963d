/*
 * Closes the video dialog on a player error; returning false leaves the error unhandled, so
 * MediaPlayer goes on to its completion handling.
 */
package unnamed;

import android.media.MediaPlayer;

final class VideoDialogErrorListener implements MediaPlayer.OnErrorListener {
	private VideoPlayDialog dialog;

	VideoDialogErrorListener(VideoPlayDialog videoPlayDialog) {
		this.dialog = videoPlayDialog;
	}

	@Override
	public final boolean onError(MediaPlayer mediaPlayer, int what,
			int extra) {
		this.dialog.dismiss();
		return false;
	}
}
