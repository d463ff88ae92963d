package unnamed;

import android.view.View;
import com.iflytek.fightsong.PkShakeActivity;
import com.iflytek.req.factory.bean.ShakeShareAddrEntity;
import com.iflytek.ui.base.CommonWebViewFrg;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class PkShakeShareRequestCallback implements ResponseCallback {
   private PkShakeActivity activity;

   public PkShakeShareRequestCallback(PkShakeActivity activity) {
      this.activity = activity;
   }

   public final boolean isAlive() {
      return this.activity.isFinishing();
   }

   /**
    * Shows the shake page at the returned address and stores the entity for later sharing. It then
    * makes the shake view visible.
    */
   public final void onSuccess(Object result, BaseResultJson json) {
      ShakeShareAddrEntity item = (ShakeShareAddrEntity)result;
      this.activity.dismissProgress();
      String shakePhoneAddr = item.getShakePhoneAddr();
      CommonWebViewFrg webViewFrg = new CommonWebViewFrg();
      webViewFrg.callback = new PkShakeTaskRegistrar(this.activity);
      CommonWebViewFrg.showInFragment(this.activity.getSupportFragmentManager(), webViewFrg, R.id.webContainer, shakePhoneAddr);
      PkShakeActivity.getLogic(this.activity).shareAddr = item;
      PkShakeActivity.getShakeView(this.activity).setVisibility(View.VISIBLE);
   }

   /**
    * After the server tip, the shake view is hidden.
    */
   public final void onError(BaseResultJson json) {
      this.activity.dismissProgress();
      FaceUtils.showToast(json.clientForTip);
      PkShakeActivity.getShakeView(this.activity).setVisibility(View.GONE);
   }
}
