/*
 * Forwards a gift tapped on a page to its panel's onGiftSelected.
 */
package unnamed;

import com.torbevo.kalaok.entitys.GiftInfo;

final class GiftSelectRelay implements GiftListener {

  private GiftPanel panel;

  GiftSelectRelay(GiftPanel panel) {
    this.panel = panel;
  }

  @Override
  public final void onGift(GiftInfo gift) {
    panel.onGiftSelected(gift);
  }
}
