/*
 * Base fragment for screens that show a web page or an HTML string in a WebView, with JavaScript
 * enabled and a transparent background. When the view is built, it loads the subclass's getUrl,
 * extended with the screen size and, when the user is logged in, the user token. It then loads any
 * HTML that was handed to loadHtml earlier. A progress bar is shown while a URL loads and hidden
 * when the page finishes.
 */
package com.iflytek.usr.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.iflytek.ui.fragment.BaseFragment;
import com.iflytek.xmmusic.R;

import unnamed.FaceUtils;
import unnamed.KtvHelper;
import unnamed.ScreenUtils;
import unnamed.UserSession;

/**
 * 显示一个网页或一段 HTML 的片段。子类给出要打开的地址（getUrl 或 d，都为空时不打开），
 * 或用 a / loadHtml 自己加载。
 */
public abstract class AbsWebViewFragment extends BaseFragment {

	protected WebView webView;
	private ProgressBar progressBar;
	/**
	 * HTML given to loadHtml before the web view was made; shown once it is
	 */
	private String pendingHtml;

	/**
	 * 打开时加载的地址
	 */
	protected String getUrl() {
		return null;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_web_view;
	}

	@Override
	public void initContentView(View contentView, LayoutInflater inflater) {
		webView = (WebView) contentView.findViewById(R.id.webview);
		progressBar = (ProgressBar) contentView.findViewById(R.id.progress_bar);
		// The hint view in this layout is always hidden.
		contentView.findViewById(R.id.hintView).setVisibility(View.GONE);
		webView.getSettings().setJavaScriptEnabled(true);
		// Color 0 is fully transparent, so the fragment's own background shows through.
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}
		});
		// A null or empty URL skips loading, so subclasses that only use loadHtml can keep the
		// default null.
		String url = getUrl();
		if (KtvHelper.hasLength(url)) {
			loadUrl(withScreenAndToken(url));
		}
		// HTML queued before the web view existed is loaded now, then cleared so it is not loaded
		// a second time.
		if (pendingHtml != null) {
			loadHtml(pendingHtml);
			pendingHtml = null;
		}
	}

	/**
	 * 加载网页
	 */
	protected final void loadUrl(String url) {
		// Before initContentView has run, webView is null and the URL is dropped rather than
		// queued, unlike loadHtml. The progress bar is shown here and hidden again in
		// onPageFinished.
		if (webView != null && KtvHelper.hasLength(url)) {
			progressBar.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
		}
	}

	/**
	 * 给地址加上屏幕大小，登录时再加上用户令牌
	 */
	protected final String withScreenAndToken(String url) {
		if (KtvHelper.isNullOrEmpty(url)) {
			return url;
		}
		// Separator handling: "page" becomes "page?width=720&height=1280", "page?x=1" becomes
		// "page?x=1&width=720&height=1280", and a URL already ending in "?" or "&" gets no extra
		// separator.
		String result = url.indexOf('?') == -1 ? url + "?" : url;
		if (!result.endsWith("?") && !result.endsWith("&")) {
			result = result + "&";
		}
		result = result + "width=" + ScreenUtils.getScreenWidth() + "&height=" + ScreenUtils.getScreenHeight();
		if (FaceUtils.isLoggedIn()) {
			result = result + "&utoken=" + UserSession.currentUser.utoken;
		}
		return result;
	}

	/**
	 * 显示一段 HTML
	 */
	protected final void loadHtml(String html) {
		if (webView != null) {
			// Uses a null base URL, and the HTML is read as UTF-8.
			webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
		} else {
			pendingHtml = html;
		}
	}

	/**
	 * 把一段文字包成网页，保留换行
	 */
	protected final String formatHtml(String text) {
		// A null text gives an empty body. For example, "a\nb" becomes "a<br/>b" inside the body
		// tags.
		String body = text == null ? "" : text.replace("\n", "<br/>");
		return "<html><head><meta charset=\"UTF-8\"/></head><body>" + body + "</body></html>";
	}

	@Override
	public String getPageName() {
		return null;
	}
}
