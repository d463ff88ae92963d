/*
 * Fetches stream info once, blocking, and hands it to the controller. Without a network it only
 * marks the stream failed, so the next info replays.
 */
package unnamed;

import com.iflytek.utils.json.FastJson;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.roombinded.rtmp.RtmpStreamInfo;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.TimerTask;

// 播放地址轮询任务
public final class StreamInfoPollTask extends TimerTask {
  private StreamController controller;
  
  public StreamInfoPollTask(StreamController controller) {
    this.controller = controller;
  }
  
  @Override
  public final void run() {
    if (!NetworkMonitor.isNetworkAvailable(KtvApplication.getInstance())) {
      controller.failed = true;
    }
    else {
      Logger.error();
      
      // The request runs synchronously on the calling thread.
      BaseResultJson result = AppUtils.resolveCall(new StreamInfoProvider()).request();
      RtmpStreamInfo streamInfo = FastJson.parseObject(result.body, RtmpStreamInfo.class);
      
      controller.handleStreamInfo(streamInfo);
    }
  }
}
