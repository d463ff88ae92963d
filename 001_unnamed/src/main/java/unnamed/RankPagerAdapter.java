/*
 * Supplies the rank screen's pager. The page count is the length of getTabTitleIds(), each
 * fragment is taken by position from the activity's list, and each title is the string resource at
 * that position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.KtvRankFragmentActivity;

public final class RankPagerAdapter extends FragmentPagerAdapterBase {

  public RankPagerAdapter(KtvRankFragmentActivity activity, FragmentManager source) {
    super(source);
    this.activity = activity;
  }

  @Override
  public final Fragment createFragment(int position) {
    return (Fragment) KtvRankFragmentActivity.getFragments(activity).get(position);
  }

  @Override
  public final int getCount() {
    return KtvRankFragmentActivity.getTabTitleIds().length;
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return activity.getString(KtvRankFragmentActivity.getTabTitleIds()[position]);
  }

  private KtvRankFragmentActivity activity;
}
