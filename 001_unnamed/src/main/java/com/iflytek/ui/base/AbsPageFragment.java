/*
 * Template for a fragment that pages through child fragments in a ViewPager driven by a page
 * indicator. initContentView calls the abstract factories in a fixed order: first the indicator,
 * then the page model, then the adapter. It then binds the indicator to the pager, selects
 * getInitialPage and registers this fragment as the page listener. The two scroll callbacks are
 * final no-ops, so subclasses react to page changes only through onPageSelected.
 */
package com.iflytek.ui.base;

import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.ui.main.DefaultTabPaneModel$NotDifferentException;

import unnamed.FragmentPagerAdapterBase;
import unnamed.PageIndicator;
import unnamed.TabPaneModel;

public abstract class AbsPageFragment extends BaseFragment implements
		OnPageChangeListener {

	public PageIndicator indicator;
	public ViewPager viewPager;

	public TabPaneModel pageModel;
	private FragmentPagerAdapterBase adapter;

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		this.indicator = createIndicator(contentView);
		viewPager = (ViewPager) contentView.findViewById(R.id.view_page);
		// A NotDifferentException is only printed, not rethrown. pageModel then stays null and
		// setup continues with the adapter.
		try {
			pageModel = createPageModel();
		} catch (DefaultTabPaneModel$NotDifferentException e) {
			e.printStackTrace();
		}
		adapter = createAdapter();
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setCurrentItem(getInitialPage());
		indicator.setOnPageChangeListener(this);
	}

	protected int getInitialPage() {
		return 0;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int pos) {
	}

	protected abstract TabPaneModel createPageModel()
			throws DefaultTabPaneModel$NotDifferentException;

	protected abstract PageIndicator createIndicator(View rootView);

	protected abstract FragmentPagerAdapterBase createAdapter();

	protected abstract BaseFragment[] getPageFragments();

	protected abstract int[] getPageIcons();

}
