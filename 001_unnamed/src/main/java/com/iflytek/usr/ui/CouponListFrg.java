/*
 * List fragment that loads the current user's coupons through MyCouponListRequest and styles the
 * pull-to-refresh list as spaced cards. The base ListViewFragment drives loading and paging; the
 * fill, click and page-change hooks here are empty.
 */
package com.iflytek.usr.ui;

import android.graphics.drawable.ColorDrawable;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.ListItemAdapter;
import unnamed.CouponListItem;
import unnamed.DensityUtils;
import unnamed.MyCouponListRequest;

/**
 * 优惠卷列表页面
 **/
public class CouponListFrg extends ListViewFragment {

	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List list, boolean isRefresh, BaseResultJson result) {
	}

	@Override
	protected final void onItemClick(AdapterView av, int pos, ListItemAdapter adapter) {
	}

	@Override
	protected final void onPageChanged(int pos, ListItemAdapter adapter) {
	}

	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase pullRefreshLv) {
		ListView lv = ((PullToRefreshListView) pullRefreshLv).getRefreshableView();
		// Left and right get 11dp of padding; top and bottom are converted from 0dp, so they stay
		// 0 on any density.
		int padding = DensityUtils.dpToPx(activity, 11.0F);
		lv.setPadding(padding, DensityUtils.dpToPx(activity, 0.0F), padding, DensityUtils.dpToPx(activity, 0.0F));
		// An empty ColorDrawable is transparent, so neither the pressed selector nor the divider
		// draws anything visible.
		lv.setSelector(new ColorDrawable());
		lv.setDivider(new ColorDrawable());
		// With the divider invisible, this 10dp height only sets the gap between coupon rows.
		lv.setDividerHeight(DensityUtils.dpToPx(activity, 10.0F));
		lv.setVerticalScrollBarEnabled(false);
		lv.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected final ApiRequest<List<CouponListItem>> createDataSource() {
		// The base class calls this to get the request; ensureParams runs before the request is
		// returned.
		return new MyCouponListRequest().ensureParams();
	}

}
