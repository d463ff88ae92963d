/*
 * Forwards the prepared event to the listener. Unlike the ijk listener it does not start playback,
 * because play already calls start.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoPreparedListener implements IMediaPlayer.OnPreparedListener {
  private VideoViewPlayer player;
  
  VideoPreparedListener(VideoViewPlayer player) {
    this.player = player;
  }
  
  @Override
  public final void onPrepared(IMediaPlayer mp) {
    if (player.listener != null) {
      player.listener.onPrepared();
    }
  }
}
