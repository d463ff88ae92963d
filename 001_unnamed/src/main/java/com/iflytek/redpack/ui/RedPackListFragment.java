/*
 * Lists red packs of one type, taken from the type argument and passed to RedPackListPresenter,
 * which becomes adapterFactory. onResume reloads whenever the list is empty. onDataLoaded picks
 * the hint from the result code and the item count.
 */
package com.iflytek.redpack.ui;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.ui.action.AbsRefreshListFragment;
import com.iflytek.xmmusic.R;
import com.torbevo.kalaok.entitys.BaseResultJson;

import unnamed.RedPackListPresenter;

/**
 * 某一类红包的列表（参数 "type"）；打开时列表为空就下拉刷新
 */
public class RedPackListFragment extends AbsRefreshListFragment {

	/**
	 * 清空列表，下次刷新从第一页开始
	 */
	public final class ListHelper {
		/**
		 * Clears the adapter only; a reload still needs refresh.
		 */
		public void reset() {
			listAdapter.clear();
		}
	}

	private final ListHelper listHelper = new ListHelper();

	public ListHelper getListHelper() {
		return listHelper;
	}

	/**
	 * 重新加载列表
	 */
	public void refresh() {
		// Shows the pull-to-refresh spinner first, then asks the presenter to reload.
		refreshListView.setRefreshing();
		adapterFactory.refresh();
	}

	@Override
	public int getLayoutId() {
		return R.layout.ktv_contest_fragment;
	}

	@Override
	public void onResume() {
		super.onResume();
		// An empty list on every resume, including after reset, triggers a reload.
		if (listAdapter.getCount() == 0) {
			refresh();
		}
	}

	@Override
	public void initContentViews() {
		// Missing arguments give type 0.
		int type = getArguments() == null ? 0 : getArguments().getInt("type");
		adapterFactory = new RedPackListPresenter(type, this, createLoadCallback());
	}

	@Override
	public void onDataLoaded(BaseResultJson result) {
		hintView.showHint(result.code, listAdapter.getCount(), "暂无红包");
	}

	/**
	 * 列表只用来查看
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public String getPageName() {
		return "红包列表";
	}
}
