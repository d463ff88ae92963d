package com.iflytek.xmmusic.invitecode;

import android.view.LayoutInflater;
import android.view.View;

import com.iflytek.ui.base.BaseFragmentActivity;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

import unnamed.FaceUtils;

/**
 * 请酒页中选酒下单的部分；下单过程由 BuyWineFragmentListener 跟踪，
 * 它通过下面的静态方法拿到宿主页面
 */
public class BuyWineFragment extends BaseFragment {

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
	public void initContentView(View contentView, LayoutInflater inflater) {
	}

	@Override
	public String getPageName() {
		return "请酒";
	}
}
