/*
 * This pager shows the packages from the roomPackageListKey argument, with one RoomPackageFrg page
 * and one indicator icon per package. Turning a page updates both the price text and the package
 * that purchase will order. Purchase opens the order screen when the user is logged in, and the
 * login dialog otherwise.
 */
package com.iflytek.xmmusic.roomorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.ui.base.AbsIconPageFragment;
import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

import java.util.ArrayList;

import unnamed.DensityUtils;
import unnamed.FaceUtils;
import unnamed.KtvHelper;

/**
 * 某一v家所有可提供服务的套餐信息
 */
public class RoomPackageListFrg extends AbsIconPageFragment implements View.OnClickListener {

	private TextView priceText;
	private RoomPackageListInfo selectedPackage;
	private ArrayList<RoomPackageListInfo> packageList;

	@Override
	public final void initContentView(View view, LayoutInflater inflater) {
		// The list is read first because getPageFragments and getPageIcons index packageList and
		// would throw if it were still null when they are called.
		packageList = (ArrayList<RoomPackageListInfo>) getArguments().getSerializable("roomPackageListKey");
		super.initContentView(view, inflater);
		priceText = (TextView) view.findViewById(R.id.room_package_price);
		view.findViewById(R.id.room_package_purchase).setOnClickListener(this);
		viewPager.setPageMargin(DensityUtils.dpToPx(activity, 30.0F));
		//默认选中第一个套餐
		showPackagePrice(0);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.frg_room_package_list;
	}

	@Override
	protected final BaseFragment[] getPageFragments() {
		Bundle data;
		// Page i carries packageList.get(i). onPageSelected relies on this when it maps a position
		// back to a package.
		BaseFragment[] pageFragments = new BaseFragment[packageList.size()];
		for (int i = 0; i < packageList.size(); i++) {
			RoomPackageFrg frg = new RoomPackageFrg();
			data = new Bundle();
			data.putSerializable("roomPackageInfoKey", packageList.get(i));
			frg.setArguments(data);
			pageFragments[i] = frg;
		}
		return pageFragments;
	}

	@Override
	protected final int[] getPageIcons() {
		int[] pageIcons = new int[packageList.size()];
		for (int i = 0; i < packageList.size(); i++) {
			pageIcons[i] = R.drawable.room_package_selector_pager;
		}
		return pageIcons;
	}

	@Override
	protected final String getPageName() {
		return "套餐列表";
	}

	@Override
	public final void onPageSelected(int position) {
		showPackagePrice(position);
	}

	private void showPackagePrice(int position) {
		// The price text and selectedPackage are set together, so the purchase button orders the
		// package whose price is shown.
		priceText.setText(String.format(getString(R.string.rmb_notifier_amount), KtvHelper.formatFloat(packageList.get(position).getPrice())));
		selectedPackage = packageList.get(position);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.room_package_purchase:
				if (FaceUtils.isLoggedIn()) {
					RoomPackageOrderActivity.start(activity, selectedPackage);
				} else {
					KtvHelper.showLoginDialog(activity);
				}
				break;
			default:
				break;
		}
	}
}
