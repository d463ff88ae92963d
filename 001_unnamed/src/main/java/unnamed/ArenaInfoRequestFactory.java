/*
 * Stores the arena number and PK number, and creates an ArenaInfoRequest that reads them back when
 * it fills its parameters.
 */
package unnamed;

import com.iflytek.fightsong.ArenaList;

public final class ArenaInfoRequestFactory implements RequestFactory<ArenaList> {
   String arenaNo;
   String pkNo;

   public ArenaInfoRequestFactory(String no, String pkNo) {
      this.arenaNo = no;
      this.pkNo = pkNo;
   }

   public final ApiRequest<ArenaList> ensureParams() {
      return new ArenaInfoRequest(this, "getPkArenaInfo");
   }
}
