/*
 * Builds one coupon row for CouponListAdapter: a checkbox labelled with the coupon's name and
 * count, a background chosen by the adapter, and a divider that is hidden on the last row. The
 * checkbox starts checked for a coupon that is already selected. After that, a CouponCheckListener
 * reports each toggle through the adapter's listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.iflytek.req.factory.bean.CouponBean;
import com.iflytek.xmmusic.activitys.KtvApplication;

final class CouponItemView {
	//普通背景,分割线
	private int backgroundRes;
	private boolean isLast;
	final CouponListAdapter adapter;
	CouponBean coupon;
	private CheckBox checkBox;
	private View divider;

	/**
	 * @param coupon 优惠券
	 * @param backgroundRes 背景资源
	 * @param isLast 是否最后一个
	 */
	public CouponItemView(CouponListAdapter couponListAdapter, CouponBean coupon, int backgroundRes, boolean isLast) {
		this.adapter = couponListAdapter;
		this.coupon = coupon;
		this.backgroundRes = backgroundRes;
		this.isLast = isLast;
	}

	/**
	 * 创建视图
	 */
	public final View createView(){
		View itemView = LayoutInflater.from(KtvApplication.getInstance()).inflate(R.layout.adapter_list_popup_coupon_item, null);
		itemView.setBackgroundResource(backgroundRes);
		
		checkBox = (CheckBox) itemView.findViewById(R.id.adapter_list_popup_coupon_item_ckb_text);
		//优惠券的简述
		String normalFormatStr = KtvApplication.getInstance().getString(R.string.stock_coupon_format);
		// The format string receives the name first and the count second, so its placeholders must
		// be in that order.
		String comment = String.format(normalFormatStr, coupon.getName(), coupon.getCount());
		checkBox.setText(comment);
		//优惠券分隔线
		divider = itemView.findViewById(R.id.adapter_list_popup_coupon_item_divider);
		if (isLast) {
			//最后一个条优惠券下，没有分隔线
			divider.setVisibility(View.GONE);
		} else {
			divider.setVisibility(View.VISIBLE);
		}
		
		//如果已被选
		if (coupon.isSelected()) {
			// The box is checked before the listener is attached, so restoring a selected coupon
			// does not report a change.
			checkBox.setChecked(true);
		}
		
		//添加监听
		checkBox.setOnCheckedChangeListener(new CouponCheckListener(this));
		return itemView;
	}
	
}
