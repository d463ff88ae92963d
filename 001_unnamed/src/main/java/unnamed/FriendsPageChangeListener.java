/*
 * Stores the selected friends page index in UserSession.extraCount on every page change; scroll
 * position and scroll state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.iflytek.ui.KFriendsFragmentActivity;

public final class FriendsPageChangeListener implements ViewPager.OnPageChangeListener {

  public FriendsPageChangeListener(KFriendsFragmentActivity activity) {}

  @Override
  public final void onPageSelected(int position) {
    UserSession.extraCount = position;
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public final void onPageScrollStateChanged(int scrollState) {}
}
