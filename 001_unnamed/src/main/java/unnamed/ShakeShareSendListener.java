/*
 * Completes a WeChat or Moments share once the share content arrives. It shows progress at start
 * and fills the share helper with the content and the stored shake address. It then shares to the
 * target chosen by the share type.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.iflytek.fightsong.PkShakeLogic;
import com.iflytek.fightsong.PkShakeLogic.EShakeShareType;
import com.iflytek.req.factory.bean.PkShakeShareEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;

public final class ShakeShareSendListener implements ShareResultListener {
   private PkShakeLogic logic;
   private EShakeShareType shareType;

   public ShakeShareSendListener(PkShakeLogic logic, EShakeShareType shareType) {
      this.logic = logic;
      this.shareType = shareType;
   }

   public final void onStart() {
      this.logic.activity.showProgressById(R.string.progress_please_wait);
   }

   public final void onShareEntity(PkShakeShareEntity item) {
      // Empty share content only gives a toast, and nothing is shared.
      if(KtvHelper.hasLength(item.getShareContent())) {
         this.logic.activity.dismissProgress();
         this.logic.activity.setBannerText(item.getBanner());
         // shareAddr must already be set; PkShakeShareRequestCallback.onSuccess assigns it on the
         // activity's logic.
         this.logic.shareHelper.setShareData(BitmapFactory.decodeResource(this.logic.activity.getResources(), R.drawable.rect_ic_launcher), null,
               this.logic.activity.getString(R.string.pk_shake_share_title), item.getShareContent(), this.logic.shareAddr.getShareShakePhoneAddr());
         // The arena number is recorded as the content id before sharing.
         this.logic.statistics.contentId = this.logic.arenaNo;
         // Any type other than WX goes to Moments.
         if(this.shareType == EShakeShareType.WX) {
            this.logic.shareHelper.shareToWeChat(this.logic.statistics);
         } else {
            this.logic.shareHelper.shareToMoments(this.logic.statistics);
         }
      } else {
         FaceUtils.showToast(this.logic.activity.getString(R.string.share_content_empty));
      }

   }

   public final void onFailure(BaseResultJson json) {
      this.logic.activity.dismissProgress();
      FaceUtils.showToast(json.clientForTip);
   }
}
