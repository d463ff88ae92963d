package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.iflytek.ui.AddGroupMemberFragmentActivity;

/**
 * Pager adapter for the contact tabs of the add-member screen.
 */
public final class MembersPagerAdapter extends FragmentPagerAdapterBase {

  public MembersPagerAdapter(AddGroupMemberFragmentActivity activity, FragmentManager source) {
    super(source);
    this.activity = activity;
  }

  @Override
  public final Fragment createFragment(int position) {
    return AddGroupMemberFragmentActivity.getFragments(activity).get(position);
  }

  @Override
  public final int getCount() {
    // One page per tab title; the fragment list is built with the same order.
    return AddGroupMemberFragmentActivity.getTabColors().length;
  }

  @Override
  public final CharSequence getPageTitle(int position) {
    return activity.getString(AddGroupMemberFragmentActivity.getTabColors()[position]);
  }

  private AddGroupMemberFragmentActivity activity;
}
