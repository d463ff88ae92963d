/*
 * Chooses and plays live stream URLs. Stream info arrives either as a main-thread event or from
 * StreamInfoPollTask on another thread. handleStreamInfo picks the URL list that matches the
 * cursor's player, decides whether playback must restart, and posts PlayUrlRunnable to the main
 * thread, which arms a 20 second timeout and plays. TimeoutTask, PlayerCallback and
 * StreamRetryCallback set failed, so the next stream info replays, possibly at the next URL. The
 * lock keeps status updates and timer swaps from overlapping.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roombinded.rtmp.EStreamStatus;
import com.iflytek.xmmusic.roombinded.rtmp.RtmpStreamInfo;

import java.util.Arrays;
import java.util.Timer;
import java.util.concurrent.locks.ReentrantLock;

// 流控制器 主要包含对RTMP地址的使用、播放器的控制
public final class StreamController {
  public StreamPlayer player;
  public RtmpStreamInfo currentStreamInfo;
  public UrlCursor cursor;
  
  public Timer pollTimer;
  
  // 播放地址超时处理
  public Timer timeoutTimer;
  
  public NetworkMonitor networkMonitor = new NetworkMonitor(KtvApplication.getInstance());
  public StreamListener listener;
  public boolean active;
  public boolean finished;
  /**
   * Set by timeouts, player errors, retries and offline polls. It makes the next handleStreamInfo
   * replay even when the info is unchanged, and it is cleared there.
   */
  public boolean failed;
  
  private ReentrantLock lock = new ReentrantLock();
  
  /**
   * Starts as STOP, so the first playable info always triggers a play attempt.
   */
  private EStreamStatus status = EStreamStatus.STOP;
  
  public void startTimeout() {
    try {
      lock.lock();
      // The old timer is cancelled first, which leaves at most one pending timeout, so a URL that
      // has been replaced cannot time out later.
      if (timeoutTimer != null) {
        timeoutTimer.cancel();
      }
      timeoutTimer = new Timer();
      timeoutTimer.schedule(new TimeoutTask(this), 20000L);
      return;
    }
    finally {
      lock.unlock();
    }    
  }
  
  /**
   * Asks the stream info once right away, off the main thread, the same way a poll does.
   */
  public void fetchStream() {
    new Thread(new StreamInfoPollTask(this)).start();
  }
  
  void stopPlayer() {
    if (this.player != null) {
      this.player.stop();
    }
  }
  
  public final void onEventMainThread(RtmpStreamInfo streamInfo) {
    Logger.error();
    handleStreamInfo(streamInfo);
  }
  
  void handleStreamInfo(RtmpStreamInfo streamInfo) {
    if (streamInfo == null) {
      return;
    }
    
    boolean sameStreamInfo = false;
    
    UrlCursor cursor = this.cursor;
    if ((cursor.player instanceof IjkPlayerController)) {
      cursor.urls = streamInfo.getUrl();
    }
    else if ((cursor.player instanceof VideoViewPlayer)) {
      cursor.urls = streamInfo.getVideoStreamUrl();
    }
    
    // An index past the end wraps to the first URL. With 3 URLs and index 3 after the last
    // timeout, the next info plays urls[0].
    if (cursor.index >= cursor.urls.length) {
      cursor.index = 0;
    }
    
    // The first info is never treated as the same, so it always plays.
    if (cursor.lastStreamInfo == null) {
      cursor.lastStreamInfo = streamInfo;
    }
    else if ((cursor.player instanceof IjkPlayerController)) {
      sameStreamInfo = Arrays.equals(streamInfo.getUrl(), cursor.lastStreamInfo.getUrl());
      cursor.lastStreamInfo = streamInfo;
    }
    else if ((cursor.player instanceof VideoViewPlayer)) {
      sameStreamInfo = Arrays.equals(streamInfo.getVideoStreamUrl(), cursor.lastStreamInfo.getVideoStreamUrl());
      cursor.lastStreamInfo = streamInfo;
    }
    
    if (!sameStreamInfo) {
      Logger.error();
    }
    
    try {
      lock.lock();
      // 开始播放节目.
      if ((streamInfo.getStatus() == EStreamStatus.NULL) || (streamInfo.getStatus() == EStreamStatus.START)) {
        // Playback restarts when the URLs changed, after a failure, on a new stream id, or after a
        // stop. Otherwise a stream that is unchanged and running is left alone.
        if ((!sameStreamInfo) || (this.failed) || (this.currentStreamInfo == null) || (!this.currentStreamInfo.getStreamId().equals(streamInfo.getStreamId()))
          || (this.status == EStreamStatus.STOP)) {
          this.failed = false;
          this.currentStreamInfo = streamInfo;
          this.status = EStreamStatus.START;
          
          String url = null;
          
          UrlCursor activeCursor = this.cursor;
          if ((activeCursor.urls != null) && (activeCursor.urls.length > 0) && (activeCursor.index < activeCursor.urls.length) && (!KtvHelper.isNullOrEmpty(activeCursor.urls[activeCursor.index]))) {
            StringBuilder sb = new StringBuilder("当前播放地址索引:");
            sb.append(activeCursor.index).append(" url: ");
            sb.append(activeCursor.urls[activeCursor.index]);
            Logger.error();
            url = activeCursor.urls[activeCursor.index];
          }
          
          if (!KtvHelper.isNullOrEmpty(url)) {
            // Posted to the main thread because this may run on the poll thread or the timer
            // thread.
            new Handler(Looper.getMainLooper()).post(new PlayUrlRunnable(this, url));
          }
        }
        return;
      }
      else if (streamInfo.getStatus() == EStreamStatus.STOP) {
        this.status = EStreamStatus.STOP;
        stopPlayer();
      }        
    }
    finally {
      lock.unlock();
    }
  }
}
