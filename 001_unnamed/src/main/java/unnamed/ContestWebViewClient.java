/*
 * Web view client for the contest detail page that keeps the default page start and finish
 * handling, and on a load error also shows a fixed toast message.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.ui.action.KtvContestDetailActivity;

public final class ContestWebViewClient extends WebViewClient {
	public ContestWebViewClient(KtvContestDetailActivity activity) {
	}

	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}

	public final void onPageStarted(WebView view, String url, Bitmap facIcon) {
		super.onPageStarted(view, url, facIcon);
	}

	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The toast appears after the default error handling has run.
		FaceUtils.showToast("web\u7f51\u9875\u83b7\u53d6\u5931\u8d25");
	}
}
