/*
 * Receives VideoView buffering progress and ignores it; percent is not used.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoBufferingListener implements IMediaPlayer.OnBufferingUpdateListener {
  private VideoViewPlayer player;
  
  VideoBufferingListener(VideoViewPlayer player) {
    this.player = player;
  }
  
  @Override
  public final void onBufferingUpdate(IMediaPlayer mp, int percent) {}
}
