/*
 * Posted to the main thread by TimeoutTask to report that no URLs are left to try.
 */
package unnamed;

// 播放地址尝试完毕
final class ExhaustedRunnable implements Runnable {
  private StreamController controller;
  
  ExhaustedRunnable(StreamController controller) {
    this.controller = controller;
  }
  
  @Override
  public final void run() {
    controller.listener.onRetriesExhausted();
  }
}
