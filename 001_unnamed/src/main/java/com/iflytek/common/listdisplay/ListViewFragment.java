/*
 * List variant of the common list fragment. It inflates the common list layout, takes the
 * pull-to-refresh list from it, registers the shared refresh listener and finds the hint view in
 * the same layout.
 */
package com.iflytek.common.listdisplay;

import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.views.HintView;

import unnamed.BaseListItem;

public abstract class ListViewFragment<T extends BaseListItem<?>> extends CommonListViewFragment{

	/**
	 * Null until createRefreshView runs during initContentView; it then holds the same view the
	 * base class keeps.
	 */
	public PullToRefreshListView listView;
	
	@Override
	public int getLayoutId() {
		return R.layout.common_listview_layout;
	}

	@Override
	protected final PullToRefreshAdapterViewBase createRefreshView(
			View baseView, LayoutInflater inflater) {
		// The view with id commonListView must be a PullToRefreshListView, or this cast fails.
		listView = (PullToRefreshListView) baseView.findViewById(R.id.commonListView);
		return listView;
	}

	@Override
	protected final void bindRefreshView(PullToRefreshAdapterViewBase refreshable) {
		PullToRefreshListView v = (PullToRefreshListView) refreshable;
		// The listener from createRefreshListener handles both pull directions that
		// initContentView enabled.
		v.setOnRefreshListener(createRefreshListener());
	}

	@Override
    protected String getPageName() {
        return null;
    }
	
	@Override
    protected HintView createHintView(View root, LayoutInflater inflater) {
        return (HintView) root.findViewById(R.id.window_hint_view);
    }
}
