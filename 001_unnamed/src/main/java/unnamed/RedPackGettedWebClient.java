/*
 * WebView client for the page shown after a red pack is grabbed. It hides that activity's loading
 * view when a page finishes or fails, and on a load error it also shows a failure toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.redpack.ui.RedPackGettedActivity;

public final class RedPackGettedWebClient extends WebViewClient {
    private RedPackGettedActivity activity;

    public RedPackGettedWebClient(RedPackGettedActivity redPackActivity) {
        activity = redPackActivity;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // Until this runs, the loading view remains visible, because onPageStarted adds nothing
        // beyond the superclass call.
        RedPackGettedActivity.getLoadingView(activity).setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description,
            String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The error path hides the loading view as well, so a failed load does not leave it
        // showing.
        FaceUtils.showToast("web网页获取失败");
        RedPackGettedActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
