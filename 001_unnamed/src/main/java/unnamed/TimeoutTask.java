/*
 * Fired by the controller's timeout timer. It marks the stream failed and moves to the next URL,
 * replaying the current stream info there, or reports exhaustion once no URL is left.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

// 播放地址超时，重新尝试下一个
final class TimeoutTask extends TimerTask {
  private StreamController controller;
  
  TimeoutTask(StreamController controller) {
    this.controller = controller;
  }
  
  @Override
  public final void run() {
    controller.failed = true;
    controller.cursor.advanceIndex();
    
    boolean hasMoreUrls = false;
    
    UrlCursor cursor = controller.cursor;
    if ((cursor.urls != null) && (cursor.urls.length != 0)) {
      // With 3 URLs and index 2 before the advance, the index becomes 3, which is not below 3, so
      // exhaustion is posted if a listener is set.
      hasMoreUrls = cursor.index < cursor.urls.length;
    }
    
    if (hasMoreUrls) {
      StringBuilder sb = new StringBuilder("超时了，正在重试下一个地址：");
      UrlCursor currentCursor = controller.cursor;
      String targetUrl;
      if ((currentCursor.urls == null) || (currentCursor.urls.length == 0)) {
        targetUrl = null;
      }
      else {
        targetUrl = currentCursor.urls[currentCursor.index];
      }
      sb.append(targetUrl);
      Logger.error();
      
      // 重新播放
      controller.handleStreamInfo(controller.currentStreamInfo);
      // 开始超时计时
      controller.startTimeout();
    }
    else if (controller.listener != null) {
      new Handler(Looper.getMainLooper()).post(new ExhaustedRunnable(controller));
    }
  }
}
