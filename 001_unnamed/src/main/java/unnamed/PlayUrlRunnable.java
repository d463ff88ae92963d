/*
 * Runs on the main thread to start one URL. It warns the listener of the switch, arms the timeout,
 * and then plays.
 */
package unnamed;

final class PlayUrlRunnable implements Runnable {
  private StreamController controller;
  private String url;
  
  PlayUrlRunnable(StreamController controller, String url) {
    this.controller = controller;
    this.url = url;
  }
  
  @Override
  public final void run() {
    if (controller.listener != null) {
      controller.listener.onSwitchingUrl();
    }
    // 20秒后如果没播放成功超时，播放下一个地址
    controller.startTimeout();
    controller.player.play(url);
  }
}
