/*
 * Shows a three-column pull-to-refresh grid whose items come from ActListRequest, with the header
 * and hint views supplied by a ListManager created in onCreate. Lifecycle callbacks drive the
 * manager: onResume calls manager.a.d() when manager.c reports items and clears manager.i, onPause
 * calls manager.a.e() when manager.a.i is set, and onDetach sets manager.i. m() either calls
 * manager.a() directly or first fetches app settings through AppSettingCallback, and it returns
 * true in both cases.
 */
package com.iflytek.xmmusic.xm;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.common.listdisplay.GridViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.ActListRequest;
import unnamed.AppSettingCallback;
import unnamed.ListManager;
import unnamed.ActItem;
import unnamed.RoomState;
import unnamed.RequestTask;
import unnamed.ListDataCallback;
import unnamed.LogUtil;

public class XMFragment extends GridViewFragment {

	private PullToRefreshGridView pullToRefreshGridView;
	private ListManager manager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		manager = new ListManager(s);
	}

	@Override
	public void onResume() {
		super.onResume();
		ListManager manager = this.manager;
		// A null manager.c, or a count of zero from it, skips manager.a.d().
		if(manager.c != null && manager.c.a() > 0) {
			manager.a.d();
		}
		manager.i = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		ListManager manager = this.manager;
		// manager.a.e() runs only when manager.a.i is true.
		if(manager.a.i) {
			manager.a.e();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		manager.i = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected final HintView c(View view) {
		return manager.f;
	}

	@Override
	protected final void a(PullToRefreshAdapterViewBase refreshableGridView) {
		@SuppressWarnings({"unchecked"})
		PullToRefreshGridView pullToRefreshGridView = (PullToRefreshGridView) refreshableGridView;
		this.pullToRefreshGridView = pullToRefreshGridView;

		GridView gridView = pullToRefreshGridView.getRefreshableView();
		// 添加顶部视图
		pullToRefreshGridView.getRefreshableView().addHeaderView(
				manager.a(LayoutInflater.from(s)));

		// ColorDrawable(0) is a fully transparent colour, so tapping a cell shows no pressed
		// highlight.
		gridView.setNumColumns(3);
		// 去掉默认的按下背景色
		gridView.setSelector(new ColorDrawable(0));
	}

	@Override
	protected final boolean m() {
		// 记录日志
		LogUtil.c("beforeRequestHandler");
		ListManager manager = this.manager;
		// When RoomState.e() is true, the settings fetch is skipped and manager.a() runs at once;
		// otherwise AppSettingCallback is given this manager to continue with.
		if (RoomState.e()) {
			manager.a();
		} else {
			// 请求应用设置
			AppSettingEntity.getAppsetting(new AppSettingCallback(manager));
		}
		return true;
	}

	@Override
	protected final String d() {
		return "虾咪";
	}

	@Override
	protected final RequestTask<List<ActItem>> n() {
		// 拉取活动列表的请求
		ActListRequest request = new ActListRequest(s);
		return request;
	}

	@Override
	protected final void a(List list, boolean flag, BaseResultJson baseresultjson) {
		if (pullToRefreshGridView != null) {
			// After each result, only pulling from the start stays enabled, so the grid has no
			// pull action at its end.
			pullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		}
	}

	@Override
	protected final void a(int offset, ListDataCallback adaptercallback) {

	}

	@Override
	protected final void b(int offset, ListDataCallback adaptercallback) {

	}

}
