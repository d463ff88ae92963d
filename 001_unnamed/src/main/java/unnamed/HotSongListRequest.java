/*
 * Fetches the hot song list for PK and turns each returned SingerTextInfo into a TopicSongItem.
 * Each item reports clicks to the song listener held by the owning factory.
 */
package unnamed;

import com.iflytek.selectsong.TopicSongItem;
import com.iflytek.utils.json.FastJson;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.SingerTextInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class HotSongListRequest extends ApiRequest<List<TopicSongItem>> {
   private HotSongListRequestFactory owner;

   HotSongListRequest(HotSongListRequestFactory factory, String method) {
      super(method);
      this.owner = factory;
   }

   protected final void fillParams(SignedRequest request) {
      // Without a current room the request goes out with no room codes.
      if(UserSession.hasRoom()) {
         request.putString("ktvCode", UserSession.currentRoom.ktvCode);
         request.putString("roomCode", UserSession.currentRoom.roomCode);
      }

   }

   protected final List<TopicSongItem> parseResult(BaseResultJson json, boolean flag, List<TopicSongItem> extra) {
      List<SingerTextInfo> infos = FastJson.parseArray(json.body, SingerTextInfo.class);
      List<TopicSongItem> songItems = new ArrayList<TopicSongItem>();
      // A null parse result yields an empty list, never null, so callers can iterate directly.
      if(infos != null) {
         Iterator<SingerTextInfo> iterator = infos.iterator();

         while(iterator.hasNext()) {
        	 TopicSongItem songItem = new TopicSongItem(iterator.next());
        	 // Every item shares the same listener instance from the factory.
        	 songItem.clickListener = this.owner.songListener;
            songItems.add(songItem);
         }
      }

      return songItems;
   }
}
