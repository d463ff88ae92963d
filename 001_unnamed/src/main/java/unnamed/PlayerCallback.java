/*
 * Turns player events into controller state. When the player is prepared it cancels the pending
 * URL timeout. On an error it marks the stream failed, stops the player and moves to the next URL,
 * so the next stream info replays from there.
 */
package unnamed;

public final class PlayerCallback implements PlayerListener {
  private StreamController controller;
  
  public PlayerCallback(StreamController controller) {
    this.controller = controller;
  }
  
  @Override
  public final void onPrepared() {
    Logger.error();
    controller.timeoutTimer.cancel();
    if (controller.listener != null) {
      controller.listener.onPlaybackStopped();
    }
  }
  
  @Override
  public final boolean onError2(int what, int extra) {
    StringBuilder sb = new StringBuilder("onError() what: ");
    sb.append(what).append(" extra: ").append(extra);
    Logger.error();
    
    controller.failed = true;
    controller.stopPlayer();
    controller.cursor.advanceIndex();
    
    if (controller.listener != null) {
      controller.listener.onPlaybackError();
    }
    return false;
  }
  
  @Override
  public final void onCompletion() {
    Logger.error();
  }
}
