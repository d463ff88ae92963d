/*
 * Shows coupon rows inside a loading panel and reports checkbox changes to a
 * CouponSelectionListener. initViews finds the container that setCoupons fills, so it must run
 * first. setCoupons rebuilds all rows, cycling through the background list and marking the last
 * row.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.iflytek.req.factory.bean.CouponBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CouponListAdapter extends BaseLoadingPanel {
	/**
	 * The backgrounds are used in turn, normal then special, and then start over.
	 */
	private List<Integer> backgroundResIds;
	private LinearLayout container;
	CouponSelectionListener listener;
	
	public CouponListAdapter(Activity context, CouponSelectionListener couponSelectListener) {
		//构造加载布局
		super(context, R.layout.adapter_list_popup_coupon);
		listener = couponSelectListener;
		List<Integer> tempBackgroundResIds = new ArrayList<Integer>();
		tempBackgroundResIds.add(R.drawable.normal_coupon_bg);
		tempBackgroundResIds.add(R.drawable.special_coupon_bg);
		backgroundResIds = tempBackgroundResIds;
	}
	
	/**
	 * 设置自己的控件
	 */
	@Override
	public final void initViews(View rootView){
		container =(LinearLayout) rootView.findViewById(R.id.adapter_list_popup_llayout_container);
	}
	
	/**
	 * 设置优惠券
	 */
	public final void setCoupons(List<CouponBean> coupons){
		// Old rows are removed before the empty check, so a null or empty list leaves the
		// container empty.
		container.removeAllViews();
		if (coupons == null || coupons.size() == 0) {
			return;
		}
		Iterator<Integer> bgIter = null;
		for (int i = 0; i < coupons.size(); i++) {
			// A fresh iterator is taken when the old one runs out, e.g. five coupons get normal,
			// special, normal, special, normal.
			if (bgIter == null || !bgIter.hasNext()) {
				bgIter = backgroundResIds.iterator();
			}
			// Only the final index passes true, so only that row hides its divider.
			if (i < coupons.size() - 1) {
				container.addView(new CouponItemView(this, coupons.get(i), bgIter.next(), false).createView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			} else {
				container.addView(new CouponItemView(this, coupons.get(i), bgIter.next(), true).createView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
		}
	}
}
