/*
 * Player events that the controller's callback receives from either player.
 */
package unnamed;

// 播放器回调
public interface PlayerListener {
  void onPrepared();
  boolean onError2(int what, int extra);
  void onCompletion();
}
