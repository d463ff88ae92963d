/*
 * Grid variant of the common list fragment. It inflates the common grid layout, takes the
 * pull-to-refresh grid from it, registers the shared refresh listener on that grid and finds the
 * hint view in the same layout.
 */
package com.iflytek.common.listdisplay;

import android.view.LayoutInflater;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.views.HintView;

import unnamed.BaseListItem;

public abstract class GridViewFragment<T extends BaseListItem<?>> extends CommonListViewFragment{

	private PullToRefreshGridView gridView;
	
	@Override
	public final int getLayoutId() {
		return R.layout.common_gridview_layout;
	}

	@Override
	protected final PullToRefreshAdapterViewBase createRefreshView(
			View baseView, LayoutInflater inflater) {
		// The view with id commonGridView must be a PullToRefreshGridView, or this cast fails.
		gridView = (PullToRefreshGridView) baseView.findViewById(R.id.commonGridView);
		return gridView;
	}

	@Override
	protected final void bindRefreshView(PullToRefreshAdapterViewBase refreshable) {
		PullToRefreshGridView v = (PullToRefreshGridView) refreshable;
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
      // The hint view lives in the same layout, under window_hint_view.
      return (HintView) root.findViewById(R.id.window_hint_view);
  }
	
}
