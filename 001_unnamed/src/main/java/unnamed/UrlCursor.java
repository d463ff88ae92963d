/*
 * Tracks one player's URL list, current index and last stream info. The index only grows here, and
 * StreamController wraps it.
 */
package unnamed;

import com.iflytek.xmmusic.roombinded.rtmp.RtmpStreamInfo;

// 播放地址管理器
public final class UrlCursor {
  String[] urls;
  int index = 0;
  RtmpStreamInfo lastStreamInfo;
  StreamPlayer player;
  
  public UrlCursor(StreamPlayer player) {
    this.player = player;
  }
  
  public final void advanceIndex() {
    index += 1;
    new StringBuilder("增加索引index: ").append(index);
    Logger.error();
  }
}
