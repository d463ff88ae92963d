/*
 * List fragment showing one user's footprint entries. It reads the user id from its arguments on
 * attach and passes it to FootMarkRequest when the base class asks for a data source. The hint
 * view's refresh button is hidden.
 */
package com.iflytek.usr.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.FootMarkAdapter;
import unnamed.FootMarkRequest;

/**
 * 足迹列表页
 **/
public class FootMarkFragment extends ListViewFragment {

	/**
	 * Set in onAttach, so it is ready before createDataSource runs.
	 */
	private int userId;

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List list, boolean isRefresh, BaseResultJson result) {
	}

	@Override
	public void onAttach(Activity act) {
		super.onAttach(act);
		// The arguments Bundle must be set before attach, or getArguments returns null and this
		// throws; a missing "uid" key yields 0.
		userId = getArguments().getInt("uid");
	}

	@Override
	protected final void onItemClick(AdapterView av, int pos, ListItemAdapter adapter) {
	}

	@Override
	protected final void onPageChanged(int pos, ListItemAdapter adapter) {
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pullRefreshLv) {
	}

	@Override
	protected final String getPageName() {
		return "足迹";
	}

	@Override
	protected final ApiRequest<List<FootMarkAdapter>> createDataSource() {
		// Relies on userId from onAttach; with uid 0 the request is built for user 0.
		return new FootMarkRequest(activity, userId);
	}

	@Override
	protected final void updateHint(HintView hv) {
		// The base class sets up the hint first, then the refresh button is hidden on top of that.
		super.updateHint(hv);
		// 隐藏刷新按钮
		hv.setRefreshBtnVis(View.GONE);
	}
}
