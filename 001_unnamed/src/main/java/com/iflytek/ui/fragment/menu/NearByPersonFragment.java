/*
 * Two-tab pager of nearby people, female first, then male. BaseTabFragment builds it from the
 * titles, pager id, indicator and fragments these overrides supply. Both pages are
 * NearPersonFragment instances that differ only in their "type" argument, an EMenuTags value.
 */
package com.iflytek.ui.fragment.menu;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.ui.fragment.BaseTabFragment;
import com.iflytek.ui.fragment.NearPersonFragment;
import com.torbevo.kalaok.widget.indicator.TabPageIndicator;

import unnamed.IndicatorStyle;
import unnamed.PageIndicator;

public class NearByPersonFragment extends BaseTabFragment {

	private NearPersonFragment femaleFragment;
	private NearPersonFragment maleFragment;

	@Override
	protected final PageIndicator createIndicator(View rootView) {
		TabPageIndicator tabPageIndicator = (TabPageIndicator) rootView.findViewById(R.id.pageIndicator);
		// The style is applied before the indicator is returned, so tabs are styled from their
		// first draw.
		tabPageIndicator.setTextType(new IndicatorStyle(Gravity.CENTER,
				R.drawable.bg_tabhost, 15, R.drawable.kfriends_indicator_textcolor, 1));
		return tabPageIndicator;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.fragment_tabhost;
	}

	@Override
	protected final int[] getTabIds() {
		// Order must match createFragments: index 0 is female, index 1 is male.
		return new int[]{R.string.nearby_person_tab_female, R.string.nearby_person_tab_male};
	}

	@Override
	protected final int getViewPagerId() {
		return R.id.viewPager;
	}

	@Override
	protected final BaseFragment[] createFragments() {
		femaleFragment = new NearPersonFragment();
		Bundle femaleArgs = new Bundle();
		// Passed as a Serializable argument, so NearPersonFragment can read its type from
		// arguments, which survive fragment recreation.
		femaleArgs.putSerializable("type", EMenuTags.TAG_NEARBY_PERSON_FEMALE);
		femaleFragment.setArguments(femaleArgs);
		maleFragment = new NearPersonFragment();
		Bundle maleArgs = new Bundle();
		maleArgs.putSerializable("type", EMenuTags.TAG_NEARBY_PERSON_MALE);
		maleFragment.setArguments(maleArgs);
		// Both instances are also kept in fields, in the same order as the tab titles.
		return new BaseFragment[] {femaleFragment, maleFragment};
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	protected final String getPageName() {
		return "附近的人";
	}

	@Override
	protected final String getTitleText() {
		return getString(R.string.nearby_person_title);
	}
}
