/*
 * Adapts a VideoView to StreamPlayer. play restarts the view on a new URL with fresh listeners,
 * while stop and release both just stop playback.
 */
package unnamed;

import tv.danmaku.ijk.media.widget.VideoView;

public final class VideoViewPlayer implements StreamPlayer {
  private VideoView videoView;
  PlayerListener listener;
  
  public VideoViewPlayer(VideoView videoView) {
    this.videoView = videoView;
  }
  
  @Override
  public final void setListener(PlayerListener listener) {
    this.listener = listener;
  }
  
  @Override
  public final void play(String url) {
    try {
      // Any exception from stopping the previous stream is printed and ignored, so the new URL is
      // still tried.
      videoView.stopPlayback();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    try {
      videoView.setPause(false);
      videoView.setVideoPath(url);
      // Listeners are set again on each play, and each one reads this player's current listener
      // field.
      videoView.setOnPreparedListener(new VideoPreparedListener(this));
      videoView.setOnErrorListener(new VideoErrorListener(this));
      videoView.setOnCompletionListener(new VideoCompletionListener(this));
      videoView.setOnBufferingUpdateListener(new VideoBufferingListener(this));
      videoView.requestFocus();
      videoView.start();
      return;
    }
    catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    catch (SecurityException e) {
      e.printStackTrace();
    }
    catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }
  
  @Override
  public final void pause() {
    videoView.pause();
  }
  
  @Override
  public final void resume() {
    videoView.resume();
  }
  
  @Override
  public final void stop() {
    videoView.stopPlayback();
  }
  
  @Override
  public final void release() {
    videoView.stopPlayback();
  }
  
  @Override
  public final boolean isPlaying() {
    return videoView.isPlaying();
  }
  
  @Override
  public final void setMute(boolean mute) {
    videoView.setIsMute(mute);
  }
}
