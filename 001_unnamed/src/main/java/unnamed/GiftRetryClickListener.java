/*
 * Restarts the gift load when the hint view's refresh button is tapped.
 */
package unnamed;

import android.view.View;

final class GiftRetryClickListener implements View.OnClickListener {

  private GiftPanel panel;

  GiftRetryClickListener(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onClick(View view) {
    panel.loadGifts();
  }
}
