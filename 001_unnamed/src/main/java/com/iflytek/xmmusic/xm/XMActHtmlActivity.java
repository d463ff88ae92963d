/*
 * Shows the detail page for one activity record. start() puts the XMActData under the key
 * xmActData, and onCreate reads it back, sets the title from its name and places an
 * XMActWebViewFragment that loads its page.
 */
package com.iflytek.xmmusic.xm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 虾咪活动详情界面
 */
public class XMActHtmlActivity extends AbsTitleActivity {
	/**
	 * 打开虾咪活动详情界面
	 * @param context context
	 * @param actData 活动数据
	 */
	public static void start(Context context, XMActData actData) {
		Intent intent = new Intent(context, XMActHtmlActivity.class);
		intent.putExtra("xmActData", actData);
		context.startActivity(intent);
	}

	XMActData actData;

	/**
	 * 活动webview容器
	 */
	private XMActWebViewFragment webViewFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment reads this field in its onResume, so it is assigned before the fragment is
		// added.
		actData = (XMActData) getIntent().getSerializableExtra("xmActData");
		setTitleText(actData.getName());
		// 挂载webFragment
		webViewFragment = new XMActWebViewFragment(this);
		// The fragment gets this activity through its package constructor; when the system
		// recreates the fragment with the no-argument constructor, it looks the activity up with
		// getActivity() instead.
		getSupportFragmentManager().beginTransaction().replace(R.id.act_html_activity_layout_id, webViewFragment)
				.commit();
	}

	@Override
	protected final void initViews(View view) {

	}

	@Override
	protected final int getContentLayoutId() {
		return R.layout.shop_confirm_activity_layout;
	}

	@Override
	protected final String getPageName() {
		return "虾咪活动详情界面";
	}

	@Override
	protected final String getTitleText() {
		return "";
	}
}
