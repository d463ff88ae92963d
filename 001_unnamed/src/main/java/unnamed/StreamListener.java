/*
 * Playback events that the stream controller reports to its listener.
 */
package unnamed;

// 播放事件监听器
public interface StreamListener {
  void onPlaybackStarted();
  void onPlaybackError();
  void onPlaybackStopped();
  void onRetriesExhausted();
  void onSwitchingUrl();
}
