/*
 * Decides interception from the activity's saved page index and refreshes that index on each call.
 */
package unnamed;

import com.iflytek.ui.KtvRankFragmentActivity;

public final class RankTabSwitchTask extends BackInterceptor {

  public RankTabSwitchTask(KtvRankFragmentActivity a) {
    this.activity = a;
  }

  /**
   * The pager's current item is stored whichever branch runs. The result is true only when the
   * saved index was 0 before the call. Example: with index 2 and the pager on item 0, it stores 0
   * and returns false; the next call returns true.
   */
  @Override
  public final boolean shouldIntercept() {
    boolean rankOnlyUsersCount = false;
    if (KtvRankFragmentActivity.getPageIndex(activity) != 0) {
      KtvRankFragmentActivity.setPageIndex(activity, KtvRankFragmentActivity.getViewPager(activity).getCurrentItem());
      rankOnlyUsersCount = false;
    } else {
      KtvRankFragmentActivity.setPageIndex(activity, KtvRankFragmentActivity.getViewPager(activity).getCurrentItem());
      rankOnlyUsersCount = true;
    }
    return rankOnlyUsersCount;
  }

  private KtvRankFragmentActivity activity;
}
