/*
 * A titled activity whose content area hosts one MvTemplateListFrg inside the fragment container.
 */
package com.iflytek.custommv.ui;

import android.view.View;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

/**
 * 选择 MV 模板：页面中放模板列表 MvTemplateListFrg
 */
public class SelectMvTemplateActivity extends AbsTitleActivity {

	@Override
	public int getContentLayoutId() {
		return R.layout.activity_fragment_container;
	}

	@Override
	public void initViews(View container) {
		// replace, rather than add, leaves a single list even if this runs again. The commit is
		// applied asynchronously.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fragment_container, new MvTemplateListFrg()).commit();
	}

	@Override
	public String getTitleText() {
		return "选择模板";
	}

	@Override
	protected String getPageName() {
		return "选择MV模板页面";
	}
}
