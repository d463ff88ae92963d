/*
 * Requests the kFriend list for the current location, sending type, uid and page from KfriendData,
 * and returns the body as a list of KtvPersosnInfo.
 */
package unnamed;

import com.iflytek.data.kfriend.KfriendData;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.KtvPersosnInfo;

import java.util.List;

public final class KfriendRequest extends ApiRequest<List<KtvPersosnInfo>> {
   private KfriendData data;
   private List<KtvPersosnInfo> personList = null;

   public KfriendRequest(KfriendData data) {
      super("kFriend");
      this.data = data;
   }

   protected final void fillParams(SignedRequest request) {
      // LocationManager must already hold a current location, and both coordinates come from that
      // same object.
      request.putDouble("longitude", LocationManager.getInstance().currentLocation.getLongitude());
      request.putDouble("latitude", LocationManager.getInstance().currentLocation.getLatitude());
      request.putString("type", this.data.type);
      request.putInt("uid", this.data.uid);
      request.putInt("page", this.data.page);
   }

   protected final List<KtvPersosnInfo> parseResult(BaseResultJson json, boolean flag, List<KtvPersosnInfo> extra) {
      // The parsed list is also kept in personList, replacing any earlier result.
      this.personList = json.getListBody(KtvPersosnInfo.class);
      return this.personList;
   }
}
