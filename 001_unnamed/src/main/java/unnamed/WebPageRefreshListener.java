/*
 * Reloads the activity's URL in its web view when the user pulls down; pulling up does nothing.
 * WebPageViewClient ends the refresh when the page finishes loading or fails.
 */
package unnamed;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.iflytek.baidu.push.WebPageActivity;

public final class WebPageRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<WebView> {
	private WebPageActivity activity;

	public WebPageRefreshListener(WebPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPullUpToRefresh(
			PullToRefreshBase<WebView> refreshView) {
	}

	@Override
	public final void onPullDownToRefresh(
			PullToRefreshBase<WebView> refreshView) {
		this.activity.pullToRefreshWebView.getRefreshableView().loadUrl(
				this.activity.url);
	}
}
