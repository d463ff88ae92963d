package unnamed;

import com.iflytek.ui.KFriendsFragmentActivity;

/**
 * Stores the selected friends page in the session.
 */
public final class FriendsPageChangeListener implements PageChangeListener {

  public FriendsPageChangeListener(KFriendsFragmentActivity a) {}

  @Override
  public final void onPageSelected(int position) {
    // The page index itself is kept in UserSession.extraCount.
    UserSession.extraCount = position;
  }

  @Override
  public final void onPageScrolled(int position, float pixelOffset, int pixelOffsetOffset) {}

  @Override
  public final void onPageScrollStateChanged(int position) {}
}
