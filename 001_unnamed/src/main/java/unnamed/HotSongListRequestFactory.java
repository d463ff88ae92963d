/*
 * Keeps the click listener for PK song selection and creates a HotSongListRequest for
 * getHotSongListForPk. That request copies the listener into every parsed item.
 */
package unnamed;

import com.iflytek.selectsong.IPkCustomClickSongListener;
import com.iflytek.selectsong.TopicSongItem;

import java.util.List;

public final class HotSongListRequestFactory implements RequestFactory<List<TopicSongItem>> {
   IPkCustomClickSongListener songListener;

   public HotSongListRequestFactory(IPkCustomClickSongListener songListener) {
      this.songListener = songListener;
   }

   public final ApiRequest<List<TopicSongItem>> ensureParams() {
      return new HotSongListRequest(this, "getHotSongListForPk");
   }
}
