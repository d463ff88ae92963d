/*
 * Forwards the pager's page selection to the activity's showPosition; scroll progress and
 * scroll-state changes are ignored.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.iflytek.xmmusic.activitys.UserPhotoActivity;

public final class PhotoPageListener implements ViewPager.OnPageChangeListener {
  private UserPhotoActivity activity;

  public PhotoPageListener(UserPhotoActivity photoActivity) {
    activity = photoActivity;
  }

  @Override
  public final void onPageScrolled(int scrollPosition, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public final void onPageSelected(int selectIndex) {
    // selectIndex is the zero-based index of the page the pager now shows.
    activity.showPosition(selectIndex);
  }

  @Override
  public final void onPageScrollStateChanged(int scrollState) {

  }
}
