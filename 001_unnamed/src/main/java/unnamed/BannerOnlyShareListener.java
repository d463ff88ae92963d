/*
 * Reacts to a shake-share result only by putting the returned banner text on the activity of the
 * PkShakeLogic.
 */
package unnamed;

import com.iflytek.fightsong.PkShakeLogic;
import com.iflytek.req.factory.bean.PkShakeShareEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class BannerOnlyShareListener implements ShareResultListener {
   private PkShakeLogic logic;

   public BannerOnlyShareListener(PkShakeLogic logic) {
      this.logic = logic;
   }

   /**
    * No progress indicator is shown when the request starts.
    */
   public final void onStart() {
   }

   public final void onShareEntity(PkShakeShareEntity item) {
      this.logic.activity.setBannerText(item.getBanner());
   }

   /**
    * Failures are dropped without a toast, so errors stay silent.
    */
   public final void onFailure(BaseResultJson json) {
   }
}
