package unnamed;

import com.iflytek.ui.AddGroupMemberFragmentActivity;

/**
 * Back interceptor of the add-member screen that records the pager's current page. The swipe is
 * intercepted only when the page stored before was the first.
 */
public final class MemberSelectListener extends BackInterceptor {

  public MemberSelectListener(AddGroupMemberFragmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean shouldIntercept() {
    boolean onFirstPage = AddGroupMemberFragmentActivity.getCurrentPage(activity) == 0;
    AddGroupMemberFragmentActivity.setCurrentPage(activity,
        AddGroupMemberFragmentActivity.getViewPager(activity).getCurrentItem());
    return onFirstPage;
  }

  private AddGroupMemberFragmentActivity activity;
}
