/*
 * Supplies the friends screen's pager from the activity's fragment list and tab array. getCount()
 * is the length of getTabColors(), whose entries go to getString and so must be string resource
 * IDs. The fragment list needs at least that many entries.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.KFriendsFragmentActivity;

public final class FriendsPagerAdapter extends FragmentPagerAdapterBase {

  public FriendsPagerAdapter(KFriendsFragmentActivity activity, FragmentManager source) {
    super(source);
    this.activity = activity;
  }

  @Override
  public final Fragment createFragment(int position) {
    return (Fragment) KFriendsFragmentActivity.getFragments(activity).get(position);
  }

  @Override
  public final int getCount() {
    return KFriendsFragmentActivity.getTabColors().length;
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return activity.getString(KFriendsFragmentActivity.getTabColors()[position]);
  }

  private KFriendsFragmentActivity activity;
}
