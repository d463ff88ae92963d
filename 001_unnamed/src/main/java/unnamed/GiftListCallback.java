/*
 * First stage of gift loading: after the checkGift response it fetches the gift list, splits it
 * into pages of eight, and on success asks for the current song, whose callback then shows the
 * pager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GiftInfo;

import java.util.List;

final class GiftListCallback implements HttpResultCallback {

  private GiftPanel panel;

  GiftListCallback(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onResult(BaseResultJson result, boolean success, Object tag) {
    // Cleared before the finishing check, so a later loadGifts is not blocked.
    panel.loading = false;
    if (((Activity) panel.context).isFinishing()) {
      return;
    }
    if (success) {
      // the gifts are shown once the current song is known
      SignedRequest req = new SignedRequest("nowSong");
      // Without a room no nowSong request is sent, so the loading view stays visible.
      if (UserSession.currentRoom != null) {
        req.putString("ktvCode", UserSession.currentRoom.ktvCode);
        req.putString("roomCode", UserSession.currentRoom.roomCode);
        AppServerClient.send(req, new NowSongCallback(panel));
      }
    } else {
      panel.handleError(result);
      panel.contentView.setVisibility(View.GONE);
      String hint = null;
      // The hint prefers the message saved by isSuccess, then the no-gift string.
      if (KtvHelper.hasLength(panel.message)) {
        hint = panel.message;
      } else {
        hint = KtvApplication.getInstance().getString(R.string.no_gift);
      }
      panel.hintView.showHint(result.code, 0, hint);
    }
  }

  @Override
  public final boolean isSuccess(BaseResultJson result) {
    try {
      if (result.code == 100) {
        // A check code of 100 triggers a second request for the list itself, built by the
        // subclass's buildRequest.
        final BaseResultJson result2 = AppServerClient.sendSync(panel.buildRequest());
        if (result2 == null) {
          return false;
        } else {
          List<GiftInfo> gifts = result2.getListBody(GiftInfo.class);
          if (gifts != null && gifts.size() != 0) {
            GiftPage currentPage;
            currentPage = null;
            for (GiftInfo gift : gifts) {
              // Example: 19 gifts give pages of 8, 8 and 3; the last page is added after the loop.
              if (currentPage == null || currentPage.gifts.size() == 8) {
                if (currentPage != null && currentPage.gifts.size() == 8) {
                  panel.pages.add(currentPage);
                }
                currentPage = new GiftPage(panel.context, new GiftSelectRelay(panel),
                    panel.getPropType());
              }
              currentPage.addGift(gift);
            }
            panel.pages.add(currentPage);
          }
          panel.message = result2.message;
        }
      } else {
        panel.message = result.message;
      }
    } catch (Exception e) {
      e.printStackTrace();
      panel.message = null;
    }

    // Success means at least one page was built.
    return panel.pages.size() != 0;
  }

  @Override
  public final boolean isCancelled() {
    return ((Activity) panel.context).isFinishing();
  }
}
