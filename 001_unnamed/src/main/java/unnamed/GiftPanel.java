/*
 * Shared base for the gift panels: it builds the pager view, runs the load chain and routes gift
 * taps to the subclass. loadGifts sends checkGift; GiftListCallback then fetches the list through
 * buildRequest and splits it into pages, and NowSongCallback stores the singer and binds the pages
 * to the pager. A tap on a gift reaches onGiftSelected through GiftSelectRelay.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.iflytek.offlinektv.gift.EPropType;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.entitys.GiftInfo;
import com.torbevo.kalaok.views.HintView;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;

public abstract class GiftPanel extends BasePanel {

  /**
   * True from loadGifts until GiftListCallback answers; it guards against overlapping loads.
   */
  protected boolean loading;
  /**
   * Set by subclasses while a send is in flight and cleared by their callbacks.
   */
  protected boolean submitting;
  protected LoadingDialog loadingDialog;
  protected Context context;
  private Dialog dialog;
  private View root;
  ViewPager viewPager;
  PageIndicator indicator;
  List<GiftPage> pages;
  int[] pageIcons;
  ImagePagerAdapter pagerAdapter;
  View loadingView;
  View contentView;
  HintView hintView;
  private HttpResultCallback callback;
  /**
   * Last server message from the load chain, used for hints.
   */
  String message;

  public GiftPanel(Activity activity, Dialog dialog) {
    super(activity);
    loading = false;
    submitting = false;
    callback = new GiftListCallback(this);
    this.context = activity;
    this.dialog = dialog;
    pages = new ArrayList<GiftPage>();
    root = inflater.inflate(R.layout.fragment_gift_panel, null);
    viewPager = (ViewPager) root.findViewById(R.id.gift_pager);
    indicator = (IconPageIndicator) root.findViewById(R.id.indicator);
    loadingView = root.findViewById(R.id.loading_view);
    loadingView.setVisibility(View.GONE);
    contentView = root.findViewById(R.id.content_view);
    hintView = (HintView) root.findViewById(R.id.hint_view);
    hintView.setVisibility(View.GONE);
    hintView.setRefreshButtonClickListener(new GiftRetryClickListener(this));
  }

  @Override
  public final View createView() {
    return root;
  }

  public final void loadGifts() {
    if (loading) {
      return;
    }
    hintView.setVisibility(View.GONE);
    contentView.setVisibility(View.VISIBLE);
    loadingView.setVisibility(View.VISIBLE);
    loading = true;
    // Old pages and the adapter are dropped before the new load, so a retry starts empty.
    pages.clear();
    viewPager.removeAllViews();
    viewPager.setAdapter(null);
    final SignedRequest req = new SignedRequest("checkGift");
    req.putInt("form", UserSession.currentUser.uid);
    if (UserSession.hasRoom()) {
      req.putString("ktvCode", UserSession.currentRoom.ktvCode);
      req.putString("roomCode", UserSession.currentRoom.roomCode);
    }

    AppServerClient.send(req, callback);
  }

  protected abstract void onGiftSelected(GiftInfo gift);

  protected abstract SignedRequest buildRequest();

  protected final void handleError(BaseResultJson result) {
    // Only these three codes are forwarded to the application, and they also close the host
    // dialog; other codes are left to the caller.
    if (result.code == 108 || result.code == 109 || result.code == 112) {
      KtvApplication.getInstance().onResultReceived(result);
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }

  protected abstract EPropType getPropType();
}
