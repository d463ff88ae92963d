/*
 * The click reaches the menu through the fragment's hosting activity, so it does nothing when the
 * title fragment sits in any other activity.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.HomeFragmentActivity;
import com.iflytek.ui.fragment.BaseMainTitleFragment;
import com.iflytek.ui.fragment.menu.LeftMenuFragment;

/**
 * Drawer button of the main title bar: shows or hides the home screen's left menu.
 */
public final class TitleLeftClickListener implements View.OnClickListener {
	private BaseMainTitleFragment fragment;

	public TitleLeftClickListener(BaseMainTitleFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		if (!(fragment.getActivity() instanceof HomeFragmentActivity)) {
			return;
		}
		LeftMenuFragment menu = HomeFragmentActivity.getLeftMenu((HomeFragmentActivity) fragment.getActivity());
		// The menu fragment or its view may be absent, for example before that view is created;
		// the click is then ignored.
		if (menu != null && menu.getView() != null) {
			View menuView = menu.getView();
			menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		}
	}
}
