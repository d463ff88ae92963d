/*
 * Shows a red pack description page in a WebView with no grab action. initViews loads the url
 * extra and hands this activity to RedPackDetailWithoutGetWebClient, which can reach the loading
 * view through getLoadingView. It reuses the detail page layout.
 */
package com.iflytek.redpack.ui;

import android.view.View;
import android.webkit.WebView;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.RedPackDetailWithoutGetWebClient;
import unnamed.KtvHelper;

/**
 * 只看不抢的红包详情：网页显示红包说明（extra "url"）
 */
public class RedPackDetaiWithoutGetActivity extends AbsTitleActivity {

	private View loadingView;

	public static View getLoadingView(RedPackDetaiWithoutGetActivity activity) {
		return activity.loadingView;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.redpack_detail_activity;
	}

	@Override
	public void initViews(View container) {
		loadingView = container.findViewById(R.id.loading_view);
		WebView webView = (WebView) container.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RedPackDetailWithoutGetWebClient(this));
		String url = getIntent().getStringExtra("url");
		// A null or empty url leaves the page unloaded and the loading view as the layout sets it.
		if (KtvHelper.hasLength(url)) {
			loadingView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}

	@Override
	public String getTitleText() {
		// Falls back to the generic red pack title when the title extra is null or empty.
		return KtvHelper.hasLength(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "红包";
	}

	@Override
	protected String getPageName() {
		return "红包页面";
	}
}
