/*
 * The player operations the stream controller needs, implemented over ijk or over a VideoView.
 */
package unnamed;

// 播放器
public interface StreamPlayer {
  boolean isPlaying();
  
  void pause();
  
  void play(String url);
  
  void release();
  
  void resume();
  
  void setListener(PlayerListener listener);
  
  void setMute(boolean mute);
  
  void stop();
}
