/*
 * Fragment version of the pull-to-refresh list base. initContentView is final: it wires the pull
 * listener, the HintView retry button and item clicks (sent to this fragment's onItemClick), calls
 * the subclass's initContentViews, and then takes the adapter from adapterFactory, which must be
 * set by then. Loads report back through the public createLoadCallback, and the static
 * onDataLoaded bridge forwards results to the subclass hook. updateRefreshMode chooses the pull
 * directions from the result code.
 */
package com.iflytek.ui.action;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.ui.fragment.BaseFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import unnamed.ListItemAdapter;
import unnamed.FragmentRefreshClickListener;
import unnamed.FragmentRefreshListener;
import unnamed.FragmentResultCallback;
import unnamed.PagedDataSource;
import unnamed.ResultListener;

public abstract class AbsRefreshListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

	public PullToRefreshListView refreshListView;

	public ListItemAdapter listAdapter;

	private ListView listView;

	public HintView hintView;

	/**
	 * Bound to this fragment when it is constructed, so the retry button on hintView reloads this
	 * list.
	 */
	private View.OnClickListener retryListener = new FragmentRefreshClickListener(this);

	public PagedDataSource adapterFactory;

	@Override
	public final void initContentView(View view, LayoutInflater inflater) {
		refreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_listview);
		refreshListView.setOnRefreshListener(new FragmentRefreshListener(this));
		hintView = (HintView) view.findViewById(R.id.hint_view);
		hintView.setRefreshButtonClickListener(retryListener);
		listView = refreshListView.getRefreshableView();
		listView.setDividerHeight(1);
		// The fragment is the item click listener, so each subclass's onItemClick handles row
		// taps.
		listView.setOnItemClickListener(this);
		initContentViews();
		// adapterFactory must be assigned inside initContentViews or earlier; a null value fails
		// on this line.
		listAdapter = adapterFactory.getData();
		listView.setAdapter(listAdapter);
	}

	public final ResultListener createLoadCallback() {
		return new FragmentResultCallback(this);
	}

	protected abstract void initContentViews();

	protected abstract void onDataLoaded(BaseResultJson result);

	/**
	 * Lets a class outside the package hierarchy, such as the result callback, call the protected
	 * abstract hook.
	 */
	public static void onDataLoaded(AbsRefreshListFragment fragment, BaseResultJson result) {
		fragment.onDataLoaded(result);
	}

	public final void updateRefreshMode(BaseResultJson result) {
		//数据加载结束，判断列表是否要往上 和 下刷新
		if (result.code == 106) {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

}
