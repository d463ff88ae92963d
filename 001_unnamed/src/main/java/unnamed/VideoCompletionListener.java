/*
 * Forwards VideoView completion to the PlayerListener set on the VideoViewPlayer, and drops it
 * when none is set.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
  private VideoViewPlayer player;
  
  VideoCompletionListener(VideoViewPlayer player) {
    this.player = player;
  }
  
  @Override
  public final void onCompletion(IMediaPlayer mp) {
    if (player.listener != null) {
      player.listener.onCompletion();
    }
  }
}
