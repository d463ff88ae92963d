/*
 * Shows the result page after a red pack is grabbed, in a WebView loaded from the url extra.
 * RedPackGettedWebClient receives this activity and can reach the loading view through
 * getLoadingView.
 */
package com.iflytek.redpack.ui;

import android.view.View;
import android.webkit.WebView;

import com.iflytek.xmmusic.R;
import com.iflytek.xmmusic.activitys.AbsTitleActivity;

import unnamed.RedPackGettedWebClient;
import unnamed.KtvHelper;

/**
 * 抢到的红包：网页显示领取结果（extra "url"）
 */
public class RedPackGettedActivity extends AbsTitleActivity {

	private View loadingView;

	public static View getLoadingView(RedPackGettedActivity activity) {
		return activity.loadingView;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.red_pack_getted_activity;
	}

	@Override
	public void initViews(View container) {
		loadingView = container.findViewById(R.id.loading_view);
		WebView webView = (WebView) container.findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RedPackGettedWebClient(this));
		String url = getIntent().getStringExtra("url");
		// A null or empty url skips loading, so the loading view stays as the layout sets it.
		if (KtvHelper.hasLength(url)) {
			loadingView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}

	@Override
	public String getTitleText() {
		// Falls back to the grabbed red pack title when the title extra is null or empty.
		return KtvHelper.hasLength(getIntent().getStringExtra("title")) ? getIntent().getStringExtra("title") : "抢到红包";
	}

	@Override
	protected String getPageName() {
		return "抢到红包页面";
	}
}
