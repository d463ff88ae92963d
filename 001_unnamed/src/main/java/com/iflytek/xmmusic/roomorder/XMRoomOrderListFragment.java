/*
 * Shows a pull-to-refresh list of rooms for one venue and room type and hands the loading logic to
 * a RoomOrderController built in onCreate from the fragment arguments. While attached, the
 * fragment is registered with KtvApplication.a().c, and a RoomOrderInvalidMsg clears manager.d and
 * calls g(). m() refreshes room state; while manager.d is null it starts a room-type request and
 * returns manager.i, otherwise it returns manager.a(). n() builds the list request from
 * manager.d's date, time and hours. After data arrives, the footer is visible only when the
 * adapter holds items.
 */
package com.iflytek.xmmusic.roomorder;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.iflytek.xmmusic.xm.XMRoomTypeEntity;
import com.torbevo.kalaok.entitys.BaseResultJson;
import com.torbevo.kalaok.views.HintView;

import java.util.List;

import unnamed.RefreshClickListener;
import unnamed.RefreshRunnable;
import unnamed.RoomOrderCallback;
import unnamed.RoomOrderController;
import unnamed.RoomOrderItem;
import unnamed.RoomOrderLoadCallback;
import unnamed.RoomOrderRequest;
import unnamed.RoomState;
import unnamed.RoomStateCallback;
import unnamed.RoomStateRequest;
import unnamed.RoomTypeRequest;
import unnamed.CommonUtil;
import unnamed.RequestTask;
import unnamed.ListDataCallback;

/**
 * @ClassName: XMRoomOrderListFragment
 * @Description: 包厢预定主界面
 */
public class XMRoomOrderListFragment extends ListViewFragment {
	/**
	 * Package-private because XMRoomOrderActivity.c() reaches through to this controller.
	 */
	RoomOrderController manager;

	private PullToRefreshListView pullToRefreshListView;

	private  int ktvId;
	private  String ktvCode;
	private  XMRoomTypeEntity roomType;

	private View footerView;

	private ListView listView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Paired with unregister in onDetach, so the fragment stays registered exactly while it is
		// attached.
		KtvApplication.a().c.register(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		KtvApplication.a().c.unregister(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle extras = getArguments();
		// Without arguments, ktvId stays 0 and ktvCode and roomType stay null, and the controller
		// is still built with those values.
		if (extras != null) {
			ktvId = extras.getInt("ktvId");
			ktvCode = extras.getString("ktvCode");
			roomType = (XMRoomTypeEntity) extras.getSerializable("roomType");
		}
		// The controller must exist before the view setup in a(PullToRefreshAdapterViewBase),
		// which asks manager.a for the header view; Fragment onCreate runs before the view is
		// created, so the order holds.
		manager = new RoomOrderController(s, ktvCode, ktvId, roomType, new RoomOrderCallback(this));
		manager.c();
		// 添加footView
		footerView = LayoutInflater.from(s).inflate(2130903461, null);
		// The footer starts hidden; updateFooterVisibility shows it once the adapter has items.
		footerView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Paired with manager.c(), which onCreate calls right after building the controller.
		manager.d();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void onEventMainThread(RoomOrderInvalidMsg msg) {
		// Clearing d makes the next m() take the room-type branch instead of calling manager.a().
		manager.d = null;
		g();
	}

	@Override
	protected final void a(PullToRefreshAdapterViewBase abase) {
		@SuppressWarnings("unchecked")
		PullToRefreshListView refreshableListView = (PullToRefreshListView) abase;
		this.pullToRefreshListView = refreshableListView;
		// 设置背景色
		refreshableListView.setBackgroundColor(Color.parseColor("#f5f5f5"));

		listView = pullToRefreshListView.getRefreshableView();
		// 设置背景色
		listView.setBackgroundColor(Color.parseColor("#F5F5F5"));
		// 添加footerView
		listView.addFooterView(footerView);
		// 分割线
		listView.setDividerHeight(0);

		@SuppressWarnings("unchecked")
		PullToRefreshAdapterViewBase<ListView> pullToRefreshAdapterViewBase = refreshableListView;

		// 添加筛选栏
		pullToRefreshAdapterViewBase.getRefreshableView().addHeaderView(
				manager.a(LayoutInflater.from(s)));
	}

	@Override
	protected final void a(int arg0, ListDataCallback adaptercallback) {

	}

	@Override
	protected final void b(int arg0, ListDataCallback adaptercallback) {

	}

	@Override
	protected final void a(List list, boolean flag, BaseResultJson baseresultjson) {
		if (pullToRefreshListView != null) {
			// Once a result has arrived, only pulling from the start stays enabled, so the end of
			// the list has no pull action.
			pullToRefreshListView.setMode(Mode.PULL_FROM_START);
		}
		updateFooterVisibility();
	}

	/**
	 * 列表有数据时显示footer，否则隐藏
	 */
	private void updateFooterVisibility() {
		// A null a() or an empty a().a both hide the footer; only one or more items show it.
		if (a() != null && a().a.size() > 0) {
			footerView.setVisibility(View.VISIBLE);
		} else {
			footerView.setVisibility(View.GONE);
		}
	}

	@Override
	protected final void a(HintView contentView) {
		super.a(contentView);
		// The footer state is recomputed here as well, so it matches the current item count
		// whenever the hint view is set up.
		contentView.setBack(Color.parseColor("#F5F5F5"));
		updateFooterVisibility();
	}

	@Override
	protected final RequestTask<List<RoomOrderItem>> n() {
		// manager.d must be non-null here, since date, time and hours are read from it. The start
		// value comes from the static RoomOrderController.a(date, time) and the next one from
		// manager.a(date, time, hours).
		RoomOrderRequest request = new RoomOrderRequest(s, 
				// 还没有请求ID时传null
				manager.j == null ? null : manager.j.getRequestID(), ktvCode, 
				RoomOrderController.a(
				manager.d.getDate(),
				manager.d.getTime()),
				manager.a(manager.d.getDate(), 
				manager.d.getTime(),
				manager.d.getHours()), roomType);
		return request.b();
	}

	@Override
	protected final boolean m() {
		// With items already on screen, a RefreshRunnable is posted to the UI thread before room
		// state is refreshed.
		if(a() != null && a().a.size() > 0) {
			s.runOnUiThread(new RefreshRunnable(this));
		}
		// 刷新包厢状态
		RoomOrderController env = manager;
		// When RoomState.c() is true, RoomState.b() is stored in env.e and applied at once;
		// otherwise a RoomStateRequest built from env.c delivers it later through
		// RoomStateCallback.
		if (RoomState.c()) {
			env.e = RoomState.b();
			env.a(RoomState.b());
		} else {
			CommonUtil.a(new RoomStateRequest(env.c)).a(new RoomStateCallback(env));
		}
		// The request uses the type of env.roomType, and its result goes to RoomOrderLoadCallback;
		// the value returned comes from env.i, not from that request.
		if (env.d == null) {
			// 先加载包厢类型
			CommonUtil.a(new RoomTypeRequest(env.b, env.roomType.getType()))
					.b(new RoomOrderLoadCallback(env));
			return env.i;
		}
		else {
			return env.a();
		}
	}

	@Override
	protected final HintView c(View view) {
		// The same hint view instance owned by the controller is reused; only its refresh button
		// listener is set here.
		HintView hintView = manager.f;
		// 刷新按钮
		hintView.setRefreshButtonClickListener(new RefreshClickListener(this));
		return hintView;
	}
}
