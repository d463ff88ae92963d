/*
 * Completes a free gift send: after the response it closes the panel's loading dialog, clears the
 * submitting flag so another gift can be sent, and shows a success or failure toast.
 */
package unnamed;

import android.app.Activity;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

final class FreeGiftCallback implements HttpResultCallback {

  private FreeGiftPanel panel;

  FreeGiftCallback(FreeGiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onResult(BaseResultJson result, boolean success, Object tag) {
    // Nothing is touched once the activity is finishing, so the dialog and the flag stay as they
    // were.
    if (((Activity) panel.context).isFinishing()) {
      return;
    }
    panel.loadingDialog.dismiss();
    panel.submitting = false;
    if (success) {
      FaceUtils.showToastResource(R.string.give_gift_succeed);
    } else {
      panel.handleError(result);
      // Failure text prefers the server message and falls back to the generic failure string.
      if (KtvHelper.hasLength(result.message)) {
        FaceUtils.showToast(result.message);
      } else {
        FaceUtils.showToast(KtvApplication.getInstance().getString(R.string.give_gift_failed));
      }
    }
  }

  @Override
  public final boolean isSuccess(BaseResultJson result) {
    return result.code == 100;
  }

  @Override
  public final boolean isCancelled() {
    return ((Activity) panel.context).isFinishing();
  }
}
