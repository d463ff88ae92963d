/*
 * When the ijk player is prepared, it notifies the listener first and then starts playback, even
 * when no listener is set.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PlayerPreparedListener implements IMediaPlayer.OnPreparedListener {
  private IjkPlayerController player;
  
  PlayerPreparedListener(IjkPlayerController player) {
    this.player = player;
  }
  
  @Override
  public final void onPrepared(IMediaPlayer mp) {
    if (player.listener != null) {
      player.listener.onPrepared();
    }
    player.player.start();
  }
}
