package unnamed;

import android.view.View;

/**
 * The hint's refresh button retries the whole gift load.
 */
final class RefreshClickListener2 implements View.OnClickListener {

  private GiftPanel panel;

  RefreshClickListener2(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    panel.loadGifts();
  }
}
