/*
 * Forwards VideoView errors, with their what and extra codes, to the listener. It always returns
 * false, whatever the listener answers.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoErrorListener implements IMediaPlayer.OnErrorListener {
  private VideoViewPlayer player;
  
  VideoErrorListener(VideoViewPlayer player) {
    this.player = player;
  }
  
  @Override
  public final boolean onError(IMediaPlayer mp, int what, int extra) {
    if (this.player.listener != null) {
      this.player.listener.onError2(what, extra);
    }
    return false;
  }
}
