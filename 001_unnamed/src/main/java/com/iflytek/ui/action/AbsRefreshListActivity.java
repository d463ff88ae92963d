/*
 * Base activity for pull-to-refresh list screens under a title bar. initViews sets the title,
 * wires the pull listener and the HintView retry button, then calls the subclass's
 * initContentViews, and only after that takes the adapter from adapterFactory, so the subclass
 * must set adapterFactory there or earlier. Subclasses start loads with the ResultListener from
 * createLoadCallback; the static onDataLoaded bridge lets an outside class such as that callback
 * reach the protected abstract hook, and updateRefreshMode switches the pull directions from the
 * result code.
 */
package com.iflytek.ui.action;

import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.xmmusic.activitys.TitleBaseActivity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import unnamed.ActivityRefreshClickListener;
import unnamed.ActivityRefreshListener;
import unnamed.ActivityResultCallback;
import unnamed.ListItemAdapter;
import unnamed.PagedDataSource;
import unnamed.ResultListener;

/**
 * 这个控件相当于 抽象方法模式 + 模板方法模式：分别封装了 组件的元素加载方法，以及页面的显示模式。
 * 
 */
public abstract class AbsRefreshListActivity extends TitleBaseActivity {

	public PullToRefreshListView refreshListView;

	protected ListView listView;

	public HintView hintView;

	protected ListItemAdapter listAdapter;

	//数据工厂
	public PagedDataSource adapterFactory;

	//重试监听器
	private View.OnClickListener retryListener = new ActivityRefreshClickListener(this);

	@Override
	protected void initViews() {

		initTitle();

		// 拿到刷新列表 + 查找 和 设置 刷新列表的监听器
		refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_listview);
		refreshListView.setOnRefreshListener(new ActivityRefreshListener(this));

		// 拿到提示控件 + 设置 重试按钮的监听器
		hintView = (HintView) findViewById(R.id.hint_view);
		hintView.setRefreshButtonClickListener(retryListener);

		// 返回 内部的 ListView 对象
		listView = refreshListView.getRefreshableView();
		// 设置分割线的厚度
		listView.setDividerHeight(1);
		//调用抽象方法，初始化其它 view 元素
		initContentViews();
		//获取 数据工厂 的 Adapter，并设置给 listview
		listAdapter = adapterFactory.getData();
		listView.setAdapter(listAdapter);
	}

	protected abstract void initContentViews();

	protected final ResultListener createLoadCallback() {
		return new ActivityResultCallback(this);
	}

	protected abstract void onDataLoaded(BaseResultJson result);

	/**
	 * A public static entry point that lets code outside the subclass call the protected
	 * onDataLoaded.
	 */
	public static void onDataLoaded(AbsRefreshListActivity activity, BaseResultJson result) {
		activity.onDataLoaded(result);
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
