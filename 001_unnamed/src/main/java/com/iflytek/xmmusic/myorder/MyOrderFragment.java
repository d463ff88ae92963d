package com.iflytek.xmmusic.myorder;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.ui.main.AbsTabPaneFragment;

/**
 * Two tabs. Page order must match getPageIcons, and currentTab indexes both: 0 is mall, 1 is
 * room.
 */
public class MyOrderFragment extends AbsTabPaneFragment {
	/**
	 * Stays 0 until initContentView reads the arguments.
	 */
	private int currentTab = 0;

	@Override
	protected final BaseFragment[] getPageFragments() {
		return new BaseFragment[]{ new ShangChengOrderFragment(), new RoomOrderFragment() };
	}

	@Override
	protected final int[] getPageIcons() {
		return new int[]{R.string.order_tab_mall, R.string.order_tab_room};
	}

	@Override
	protected final int getInitialPage() {
		return currentTab;
	}

	@Override
	public final void initContentView(View rootView, LayoutInflater inflater) {
		// tab chosen by the caller, read before the tabs are built
		currentTab = getArguments().getInt("tabPageKey", 0);
		super.initContentView(rootView, inflater);
	}

	@Override
	protected final String getPageName() {
		return null;
	}
}
