/*
 * Screen that lets the user pick a coupon for a room booking. start packs the KTV code and price
 * into extras, and initViews passes those same extras to a RoomCouponListFrg placed in the
 * coupon_list_main container. The result goes back to the caller with RESULT_OK. The fragment
 * returns a chosen coupon, and the right title button returns a null coupon to mean no coupon.
 */
package com.iflytek.xmmusic.roomorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.iflytek.clientlog.ClientLog;
import com.iflytek.xmmusic.activitys.AbsTitleRightActivity;
import com.torbevo.kalaok.R;

import java.io.Serializable;

/**
 * 包房优惠券界面
 */
public class RoomCouponListActivity extends AbsTitleRightActivity {

	private RoomCouponListFrg couponListFrg;
	/**
	 * These keys are shared with RoomCouponListFrg, which reads its arguments with them.
	 */
	static final String keyCodeKey = "keyCodeKey";
	static final String priceKey = "priceKey";
	
	/**
	 * 跳转方法，请求码固定为1001
	 * @param keyCode
	 * @param price
	 */
	public static void start(Activity act,int rqCode, String keyCode, float price){
		Intent in = new Intent(act,RoomCouponListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString(keyCodeKey, keyCode);
		bundle.putFloat(priceKey, price);
		in.putExtras(bundle);
		act.startActivityForResult(in,1001);
	}
	
	@Override
	protected final int getContentLayoutId() {
		return RelativeLayout.LayoutParams.MATCH_PARENT;
	}

	@Override
	protected final String getTitleText() {
		return "优惠券";
	}

	@Override
	protected final String getPageName() {
		return "包厢优惠券界面";
	}

	@Override
	protected final boolean isRightVisible() {
		return true;
	}

	@Override
	protected final void initRightViews(View rightView) {
		
	}

	@Override
	protected final int getRightLayoutId() {
		return R.layout.false_notice_layout;
	}

	@Override
	protected final void initViews(View rootView) {
		couponListFrg = new RoomCouponListFrg();
		// The fragment gets the activity's extras as its arguments, so ktvId and price reach the
		// coupon request.
		couponListFrg.setArguments(getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().replace(R.id.coupon_list_main, couponListFrg).commit();
	}

	@Override
	protected final void onRightClick() {
		//不使用优惠券--客户端日志定制
		ClientLog.Build log = ClientLog.logWithBuilder("/ktvid_"+couponListFrg.ktvId+"/预定/提交订单/优惠券(不使用优惠券)", "click", "点击不使用优惠券"
				, "bt_notUseCoupon", "req_clickNotUseCoupon");
		Intent in = new Intent();
		// A null coupon with RESULT_OK tells the caller not to use a coupon, unlike a cancel,
		// which returns no data.
		in.putExtra("couponListBean",(Serializable) null);
		setResult(Activity.RESULT_OK, in);
		finish();
		ClientLog.logWithBeginTime("/ktvid_"+couponListFrg.ktvId+"/预定/提交订单/优惠券(不使用优惠券)", "feedback", "不使用优惠券并返回提交订单界面", "page_reserve", "resp_clickNotUseCoupon", log);
		
	}

}
