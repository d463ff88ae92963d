/*
 * Opens the wine-treat screen, whose content waits for the app settings. initViews requests them
 * with a BuyWineCallback that holds this activity, and getWineLayoutRes gives that callback the
 * container id for placing the fragment.
 */
package com.iflytek.xmmusic.invitecode;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.common.entity.AppSettingEntity;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.BuyWineCallback;

/**
 * 请酒：先取应用配置，取到后在页面中放入选酒的 BuyWineFragment；取不到时提示并关闭
 */
public class BuyWineActivity extends AbsTitleActivity {

	public static void start(Context context) {
		context.startActivity(new Intent(context, BuyWineActivity.class));
	}

	/**
	 * 放 BuyWineFragment 的容器
	 */
	public static int getWineLayoutRes(BuyWineActivity activity) {
		return R.id.wine_container;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_buy_wine;
	}

	@Override
	public void initViews(View container) {
		// The container view passed in is not used here; only the settings request starts.
		AppSettingEntity.getAppsetting(new BuyWineCallback(this));
	}

	@Override
	public String getTitleText() {
		return "请酒";
	}

	@Override
	protected String getPageName() {
		return "请酒页面";
	}
}
