/*
 * Web view client for cover playback: it hands links the page navigates to over to an external
 * app, and shows the progress bar while a page loads, hiding it when the page finishes or fails.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.mycover.playback.CoverPlaybackActivity;

/**
 * 这个Class继承了{@link WebViewClient}, 它帮助我们实现一些必要的监听效果, 比如用外部应用打开链接, 加载过程中显示进度条等
 */
public final class PlaybackWebViewClient extends WebViewClient {
	
	private CoverPlaybackActivity activity;
	
	public PlaybackWebViewClient(CoverPlaybackActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Each URL becomes an ACTION_VIEW intent for another app; returning true stops the web
		// view from loading it itself.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		activity.startActivity(intent);
		return true;
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		CoverPlaybackActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// Shown on each page start and hidden again by onPageFinished or onReceivedError.
		CoverPlaybackActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
	}
	
	@Override
	public final void onReceivedError(WebView webView, int errorCode, String errorMessage, String failedUrl){
		super.onReceivedError(webView, errorCode, errorMessage, failedUrl);
		// The bar is hidden before notifyNotFound, so no loading indicator stays over the
		// not-found state.
		CoverPlaybackActivity.getProgressBar(activity).setVisibility(View.GONE);
		CoverPlaybackActivity.notifyNotFound(activity);
	}

}
