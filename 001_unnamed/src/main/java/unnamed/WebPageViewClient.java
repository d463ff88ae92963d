/*
 * Ends the web view's pull-to-refresh indicator when a page finishes loading or reports an error,
 * so the indicator stops in both cases.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.baidu.push.WebPageActivity;

public final class WebPageViewClient extends WebViewClient {
	private WebPageActivity activity;

	public WebPageViewClient(WebPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Defers to WebViewClient, whose default returns false and lets the WebView load the URL
		// itself.
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.pullToRefreshWebView.onRefreshComplete();
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		activity.pullToRefreshWebView.onRefreshComplete();
	}
}
