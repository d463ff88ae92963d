/*
 * Drives a CommonWebViewFrg's progress bar and error view from WebView page events. The bar shows
 * when a page starts and hides when it finishes or fails. Network image blocking is lifted on
 * finish, on error and on an SSL error.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.iflytek.ui.base.CommonWebViewFrg;

/**
 * WebView客户端回调
 */
public final class CommonWebViewClient extends WebViewClient {
    /**对应网页*/
    private CommonWebViewFrg frg;
    
    public CommonWebViewClient(CommonWebViewFrg frg2) {
        super();
        this.frg = frg2;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView from loading the URL itself; the answer comes from the
        // fragment's static check, not from the URL.
        return CommonWebViewFrg.shouldShowError();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        CommonWebViewFrg.getProgressBar(frg).setVisibility(View.GONE);
        // Unblocks network images once the page is done, as the error paths also do.
        frg.webView.getSettings().setBlockNetworkImage(false);
        CommonWebViewFrg.onBackRequested();
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        CommonWebViewFrg.getProgressBar(frg).setVisibility(View.VISIBLE);
        CommonWebViewFrg.onRefreshRequested();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        CommonWebViewFrg.getProgressBar(frg).setVisibility(View.GONE);
        frg.webView.getSettings().setBlockNetworkImage(false);
        frg.showLoadError();
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler,
            SslError error) {
        super.onReceivedSslError(view, handler, error);
        frg.webView.getSettings().setBlockNetworkImage(false);
        // 证书无效时不继续加载
        handler.cancel();
    }
}
