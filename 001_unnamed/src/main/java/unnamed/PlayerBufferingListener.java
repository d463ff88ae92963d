/*
 * Receives buffering progress from the ijk player and ignores it; percent is not used here.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PlayerBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
  private IjkPlayerController player;
  
  PlayerBufferingListener(IjkPlayerController player) {
    this.player = player;
  }
  
  @Override
  public final void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {}
}
