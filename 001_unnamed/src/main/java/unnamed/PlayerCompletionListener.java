/*
 * Forwards ijk completion to the controller's PlayerListener when one is set; with none set, the
 * event is dropped.
 */
package unnamed;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PlayerCompletionListener implements IMediaPlayer.OnCompletionListener {
  private IjkPlayerController player;
  
  PlayerCompletionListener(IjkPlayerController player) {
    this.player = player;
  }
  
  @Override
  public final void onCompletion(IMediaPlayer mediaPlayer) {
    if (player.listener != null) {
      player.listener.onCompletion();
    }
  }
}
