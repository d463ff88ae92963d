/*
 * Shows a web page inside a pull-to-refresh web view. The URL and title come from the launching
 * intent, and initViews wires the refresh listener and web client before it loads anything.
 * getTitleText falls back to an empty title.
 */
package com.iflytek.baidu.push;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.KtvHelper;
import unnamed.WebPageRefreshListener;
import unnamed.WebPageViewClient;

/**
 * 推送消息打开的网页（extra "url"、"title"），下拉重新加载
 */
public class WebPageActivity extends AbsTitleActivity {

	public PullToRefreshWebView pullToRefreshWebView;
	public String url;

	@Override
	public int getContentLayoutId() {
		return R.layout.web_activity;
	}

	@Override
	public void initViews(View container) {
		url = getIntent().getStringExtra("url");
		pullToRefreshWebView = (PullToRefreshWebView) container.findViewById(R.id.webview);
		// The refresh listener and the web client both get this activity, so they can reach its
		// public fields.
		pullToRefreshWebView.setOnRefreshListener(new WebPageRefreshListener(this));
		// JavaScript is turned on before the first loadUrl, so the page's scripts run from the
		// first load.
		pullToRefreshWebView.getRefreshableView().getSettings().setJavaScriptEnabled(true);
		pullToRefreshWebView.getRefreshableView().setWebViewClient(new WebPageViewClient(this));
		// Without a url, nothing is loaded and the web view stays empty.
		if (KtvHelper.hasLength(url)) {
			pullToRefreshWebView.getRefreshableView().loadUrl(url);
		}
	}

	@Override
	public String getTitleText() {
		String title = getIntent().getStringExtra("title");
		// A missing title becomes an empty string rather than null.
		return KtvHelper.hasLength(title) ? title : "";
	}

	@Override
	protected String getPageName() {
		return "推送网页";
	}
}
