/*
 * Adapts a share-content response to a ShareResultListener. The cast PkShakeShareEntity goes to
 * onShareEntity, and an error goes to onFailure.
 */
package unnamed;

import com.iflytek.fightsong.PkShakeLogic;
import com.iflytek.req.factory.bean.PkShakeShareEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ShakeShareRequestCallback implements ResponseCallback {
   private ShareResultListener listener;
   private PkShakeLogic logic;

   public ShakeShareRequestCallback(PkShakeLogic logic, ShareResultListener listener) {
      this.logic = logic;
      this.listener = listener;
   }

   public final boolean isAlive() {
      // Returns the finishing state of the activity held by the logic.
      return this.logic.activity.isFinishing();
   }

   public final void onSuccess(Object result, BaseResultJson json) {
      PkShakeShareEntity item = (PkShakeShareEntity)result;
      // A null listener makes both results no-ops, and onStart is not called from here.
      if(this.listener != null) {
         this.listener.onShareEntity(item);
      }

   }

   public final void onError(BaseResultJson json) {
      if(this.listener != null) {
         this.listener.onFailure(json);
      }

   }
}
