/*
 * Answers the back interceptor for the KTV main screen from the page index saved by the previous
 * check, then saves the pager's current item.
 */
package unnamed;

import com.iflytek.ui.action.KtvActionMainActivity;

public final class KtvMainToggleTask extends BackInterceptor {
	public KtvMainToggleTask(KtvActionMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldIntercept() {
		boolean back = true;
		// For example, with 1 stored and the pager now on page 0, the check returns false and
		// stores 0, so the next check returns true.
		if (KtvActionMainActivity.getPageIndex(activity) != 0) {
			KtvActionMainActivity.setPageIndex(activity, KtvActionMainActivity
					.getViewPager(activity).getCurrentItem());
			back = false;
		} else {
			KtvActionMainActivity.setPageIndex(activity, KtvActionMainActivity
					.getViewPager(activity).getCurrentItem());
			back = true;
		}
		return back;
	}

	private KtvActionMainActivity activity;
}
