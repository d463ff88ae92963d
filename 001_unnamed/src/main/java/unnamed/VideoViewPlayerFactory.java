/*
 * Creates VideoViewPlayer wrappers over one shared VideoView, so every player it makes drives the
 * same view.
 */
package unnamed;

import tv.danmaku.ijk.media.widget.VideoView;

public final class VideoViewPlayerFactory extends PlayerFactory {
  private VideoView videoView;
  
  public VideoViewPlayerFactory(VideoView videoView) {
    this.videoView = videoView;
  }
  
  @Override
  public final StreamPlayer createPlayer() {
    return new VideoViewPlayer(this.videoView);
  }
}
