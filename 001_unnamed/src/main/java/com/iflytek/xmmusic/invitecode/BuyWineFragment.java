/*
 * Lists a KTV's stock through a StockRequest data source, and orders a single item when a
 * StockBean arrives on the application event bus. The fragment registers on the bus when its list
 * view is set up and unregisters in onDestroy, so it receives events only between those two
 * points. Each order runs through StockOrderPayment with a BuyWineFragmentListener, and the static
 * accessors hand that listener the host activity.
 */
package com.iflytek.xmmusic.invitecode;

import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.StockBean;
import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.KtvApplication;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.BuyWineFragmentListener;
import unnamed.FaceUtils;
import unnamed.StockAdapter;
import unnamed.StockOrderPayment;
import unnamed.StockRequest;

/**
 * 请酒页中选酒下单的部分：列出 KTV 的酒水（getStockByCategoryName），行上的按钮把那瓶酒
 * 发到事件总线，这里收到后为它下单；下单过程由 BuyWineFragmentListener 跟踪，
 * 它通过下面的静态方法拿到宿主页面
 */
public class BuyWineFragment extends ListViewFragment {

	public static BaseFragmentActivity getHostActivity(BuyWineFragment fragment) {
		return fragment.activity;
	}

	public static BaseFragmentActivity getHostActivityForList(BuyWineFragment fragment) {
		return fragment.activity;
	}

	public static BaseFragmentActivity getHostActivityForStock(BuyWineFragment fragment) {
		return fragment.activity;
	}

	public static BaseFragmentActivity getHostActivityForResult(BuyWineFragment fragment) {
		return fragment.activity;
	}

	public static BaseFragmentActivity getHostActivityForEvent(BuyWineFragment fragment) {
		return fragment.activity;
	}

	public static BaseFragmentActivity getHostActivityForLoad(BuyWineFragment fragment) {
		return fragment.activity;
	}

	/**
	 * 下单失败
	 */
	public void onOrderError() {
		FaceUtils.showToast("下单失败，请稍后再试");
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_buy_wine;
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase listView) {
		// Paired with the unregister in onDestroy; the rows' buttons post their StockBean.
		KtvApplication.getInstance().eventBus.register(this);
	}

	@Override
	protected final ApiRequest<List<StockAdapter>> createDataSource() {
		// Each time the source is created, a new StockRequest is passed through
		// AppUtils.resolveCall.
		return AppUtils.resolveCall(new StockRequest());
	}

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List list, boolean isCleanList, BaseResultJson result) {
	}

	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
	}

	@Override
	protected final void onPageChanged(int currentPage, ListItemAdapter adapter) {
	}

	/**
	 * 点了某瓶酒的按钮：这一瓶下单，不用优惠券
	 */
	public void onEventMainThread(StockBean stock) {
		// The posted bean itself is changed to count 1, so any other holder of that object sees
		// the change. The order holds just this one item, with an empty list as the coupon
		// argument.
		stock.setCount(1);
		List<StockBean> stocks = new ArrayList<StockBean>();
		stocks.add(stock);
		new StockOrderPayment(activity, new BuyWineFragmentListener(this)).submitOrder(stocks, new ArrayList<String>());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregistering stops the bus from delivering StockBean events to this fragment after it
		// is destroyed.
		KtvApplication.getInstance().eventBus.unregister(this);
	}

	@Override
	public String getPageName() {
		return "请酒";
	}
}
