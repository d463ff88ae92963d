/*
 * Gift panel for free gifts: it lists gifts with isFree 1 and sends the selected one to the
 * current singer.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.iflytek.offlinektv.gift.EPropType;
import com.torbevo.kalaok.entitys.GiftInfo;

public final class FreeGiftPanel extends GiftPanel {

  private HttpResultCallback callback4;

  public FreeGiftPanel(Activity activity, Dialog dialog) {
    super(activity, dialog);
    callback4 = new FreeGiftCallback(this);
  }

  @Override
  protected final SignedRequest buildRequest() {
    SignedRequest req = new SignedRequest("giftList");
    req.putInt("page", 1);
    // ktvCode is sent only when the session has a room.
    if (UserSession.hasRoom()) {
      req.putString("ktvCode", UserSession.currentRoom.ktvCode);
    }
    req.putInt("isFree", 1);
    return req;
  }

  @Override
  protected final EPropType getPropType() {
    return EPropType.FREE;
  }

  @Override
  public final void onGiftSelected(GiftInfo gift) {
    // The dialog is created once per panel and reused; it is shown on every tap, even while a send
    // is pending.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(context);
    }
    loadingDialog.setMessage(context.getString(R.string.give_free_gift));
    loadingDialog.show();

    // submitting blocks a second send until FreeGiftCallback clears it.
    if (!submitting) {
      submitting = true;
      final SignedRequest req = new SignedRequest("sendGiftNoProxy");
      req.putInt("form", UserSession.currentUser.uid);
      req.putInt("gid", gift.gid);
      req.putInt("isFree", 1);
      // The recipient is the singer that NowSongCallback stored in UserSession.nowSinger.
      req.putInt("to", UserSession.nowSinger.uid);
      if (UserSession.hasRoom()) {
        req.putString("ktvCode", UserSession.currentRoom.ktvCode);
        req.putString("roomCode", UserSession.currentRoom.roomCode);
      }
      AppServerClient.send(req, callback4);
    }
  }
}
