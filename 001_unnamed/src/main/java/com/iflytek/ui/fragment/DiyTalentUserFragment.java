/*
 * Titled page that hosts a DiyTalentUserInnerFragment in the diyTalent container; each call to
 * initContentView creates a new inner fragment and replaces whatever that container held.
 */
package com.iflytek.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;

public class DiyTalentUserFragment extends BaseMainTitleFragment {

	private DiyTalentUserInnerFragment fragment;

	@Override
	protected final String getTitleText() {
		return activity.getString(R.string.left_slide_DIY_diyTalentUser);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_diytalentuser;
	}

	@Override
	public final void initContentView(View v, LayoutInflater infla) {
		fragment = new DiyTalentUserInnerFragment();

		getChildFragmentManager().beginTransaction().replace(R.id.diyTalent, fragment).commit();
	}

	@Override
	protected final String getPageName() {
		return "达人榜界面";
	}

}
