/*
 * This screen lists the packages for one KTV. initViews reads the code from the ktvCodeKey extra
 * and requests the packages. The callback hands the result to showPackageList, which tags each
 * package with that code and shows them in a RoomPackageListFrg.
 */
package com.iflytek.xmmusic.roomorder;

import android.os.Bundle;
import android.view.View;

import com.iflytek.req.factory.bean.RoomPackageListInfo;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.RoomPackageListCallback;
import unnamed.RoomPackageListRequest;

/**
 *  包厢套餐列表界面
 */
public class RoomPackageListActivity extends AbsTitleActivity{

	private String ktvCode;
	
	/**
	 * 开启套餐列表界面
	 * @param packageInfos 套餐列表信息
	 */
	public static void showPackageList(RoomPackageListActivity activity, List packageInfos)
	{
		// Each package gets this screen's ktvCode because RoomPackageOrderActivity builds its
		// requests from the package's own ktvCode.
		for (RoomPackageListInfo info : (List<RoomPackageListInfo>) packageInfos) {
			info.setKtvCode(activity.ktvCode);
		}
		Bundle data = new Bundle();
		// The list is copied into an ArrayList because RoomPackageListFrg casts the argument back
		// to ArrayList.
		data.putSerializable("roomPackageListKey", new ArrayList<>(packageInfos));
		RoomPackageListFrg packageListFrg = new RoomPackageListFrg();
		packageListFrg.setArguments(data);
		activity.getSupportFragmentManager().beginTransaction().replace(R.id.room_package_frg_container, packageListFrg).commit();
	}

	@Override
	protected final void initViews(View contentView) {
		ktvCode = getIntent().getStringExtra("ktvCodeKey");
        showProgressById(R.string.requesting_and_wait);
        AppUtils.resolveCall(new RoomPackageListRequest(ktvCode)).executeAsync(new RoomPackageListCallback(this));
	}

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final String getTitleText() {
		return "私人定制";
	}

	@Override
	protected final String getPageName() {
		return "私人订制界面";
	}

}
