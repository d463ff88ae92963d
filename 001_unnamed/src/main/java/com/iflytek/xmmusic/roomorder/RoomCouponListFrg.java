/*
 * Pull-to-refresh list of coupons usable for one KTV at one price. setupListView reads the KTV id
 * and price from the arguments and styles the list. createDataSource builds the request from those
 * values. A tap on a valid coupon sends it back as the activity's result and closes the screen.
 */
package com.iflytek.xmmusic.roomorder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iflytek.clientlog.ClientLog;
import com.iflytek.common.listdisplay.ListViewFragment;
import com.iflytek.req.factory.bean.CouponListBean;
import com.torbevo.kalaok.entitys.BaseResultJson;

import java.util.List;

import unnamed.ApiRequest;
import unnamed.AppUtils;
import unnamed.ListItemAdapter;
import unnamed.CanUsedCouponsRequest;
import unnamed.CouponListItem;
import unnamed.DensityUtils;

/**
 * 优惠券列表
 */
public class RoomCouponListFrg extends ListViewFragment {
	/**
	 * Package-visible so RoomCouponListActivity can put it in its log paths.
	 */
	String ktvId;
	private float price;
	@Override
	protected final void setupListView(PullToRefreshAdapterViewBase adapterView) {
		PullToRefreshListView listView = (PullToRefreshListView) adapterView;
		Bundle arguments = getArguments();
		// Without arguments, ktvId stays null and price stays 0, and the request is built with
		// those values.
		if(arguments != null){
			ktvId = arguments.getString(RoomCouponListActivity.keyCodeKey);
			price = arguments.getFloat(RoomCouponListActivity.priceKey);
		}
		ListView impl = listView.getRefreshableView();
		// 11dp padding on the left and right; top and bottom get 0.
		impl.setPadding(DensityUtils.dip2px(activity, 11),
				DensityUtils.dip2px(activity, 0), 
				DensityUtils.dip2px(activity, 11),
				DensityUtils.dip2px(activity, 0));
		// Empty drawables remove the selector highlight and the divider color, leaving only a 10dp
		// gap between items.
		impl.setSelector(new ColorDrawable());
		impl.setDivider(new ColorDrawable());
		impl.setDividerHeight(DensityUtils.dip2px(activity, 10));// 分割线高度
		impl.setVerticalScrollBarEnabled(false);// 不显示垂直滚动条
		impl.setHorizontalScrollBarEnabled(false);// 不显示水平滚动条
		
	}
	
	@Override
	protected final ApiRequest<List<CouponListItem>> createDataSource() {
		// Uses the ktvId and price read in setupListView, so those must be read first.
		CanUsedCouponsRequest request = new CanUsedCouponsRequest(ktvId,price,1);
		return AppUtils.resolveCall(request);
	}
	
	@Override
	protected final void fillAdapter(ListItemAdapter adapter, List newData,
			boolean reset, BaseResultJson result) {
		// 重写此方法，啥也不做
	}
	@Override
	protected final void onItemClick(AdapterView parent, int position, ListItemAdapter adapter) {
		ClientLog.Build log = ClientLog.logWithBuilder("/ktvid_"+ktvId+"/预定/提交订单/优惠券(选择)", "click", "点击选择优惠券"
				, "bt_coupon", "req_selectCoupon");
		// Items from the list's own adapter are taken to be CouponListItem.
		CouponListItem item  = (CouponListItem) parent.getItemAtPosition(position);
		// Taps on an item with no coupon, or with a coupon that is not valid, do nothing.
		if (item.coupon != null&&item.coupon.isValid()) {
			final CouponListBean coupon = item.coupon;
			Intent in = new Intent();
			// The extra key matches the one the activity uses for the no-coupon result.
			in.putExtra("couponListBean",coupon);
			activity.setResult(Activity.RESULT_OK, in);
			activity.finish();
			ClientLog.logWithBeginTime("/ktvid_"+ktvId+"/预定/提交订单/优惠券(选择)", "feedback", "选中优惠券并返回提交订单界面", "page_reserve", "resp_selectCoupon", log);
		}
	}
	
	
	
	@Override
	protected final void onPageChanged(int aCurPageIndex,ListItemAdapter adapter) {
		
	}

}
