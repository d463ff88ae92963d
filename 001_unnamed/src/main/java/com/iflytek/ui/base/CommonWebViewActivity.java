/*
 * Titled activity that reads a title and a URL from the titleNameKey and urlKey extras and hosts a
 * CommonWebViewFrg in R.id.container to load that URL. The title also serves as the analytics page
 * name.
 */
package com.iflytek.ui.base;

import android.view.View;

import com.iflytek.xmmusic.activitys.AbsTitleActivity;

public class CommonWebViewActivity extends AbsTitleActivity {

	private String title;

	private String url;

	@Override
	protected final int getContentLayoutId() {
		return -1;
	}

	@Override
	protected final void initViews(View rootView) {
		title = getIntent().getStringExtra("titleNameKey");
		url = getIntent().getStringExtra("urlKey");
		CommonWebViewFrg.show(getSupportFragmentManager(), R.id.container, url);
	}

	@Override
	protected final String getTitleText() {
		return title;
	}

	@Override
	protected final String getPageName() {
		return title;
	}

}
