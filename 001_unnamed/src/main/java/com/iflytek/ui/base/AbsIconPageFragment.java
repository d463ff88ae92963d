/*
 * Specializes the paged fragment for icon tabs: the indicator is the IconPageIndicator in the
 * fragment_tabpage_icon layout. The factory methods are final, so subclasses supply only the
 * pages, the icons and the initial page.
 */
package com.iflytek.ui.base;

import android.view.View;

import com.iflytek.xmmusic.ui.main.DefaultTabPaneModel$NotDifferentException;
import com.torbevo.kalaok.widget.indicator.IconPageIndicator;

import unnamed.AbsIconPagerAdapter;
import unnamed.FragmentPagerAdapterBase;
import unnamed.PageIndicator;
import unnamed.TabPaneModel;

public abstract class AbsIconPageFragment extends AbsPageFragment {

	@Override
	protected final PageIndicator createIndicator(View rootView) {
		IconPageIndicator indicator = (IconPageIndicator) rootView
				.findViewById(R.id.indicator);
		return indicator;
	}

	@Override
	protected final TabPaneModel createPageModel()
			throws DefaultTabPaneModel$NotDifferentException {
		// This reads the inherited indicator field, so createIndicator must have run first, which
		// initContentView guarantees.
		return new TabPaneModel(indicator, getPageFragments(), getPageIcons());
	}

	@Override
	protected final FragmentPagerAdapterBase createAdapter() {
		return new AbsIconPagerAdapter(this, getChildFragmentManager());
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_tabpage_icon;
	}
}
