/*
 * On a retry it notifies the listener, marks the stream failed and stops the player, so the next
 * stream info replays.
 */
package unnamed;

public final class StreamRetryCallback implements RetryListener {
  private StreamController controller;
  
  public StreamRetryCallback(StreamController controller) {
    this.controller = controller;
  }
  
  @Override
  public final void onRetry() {
    if (controller.listener != null) {
      controller.listener.onPlaybackStarted();
    }
    controller.failed = true;
    controller.stopPlayer();
  }
}
