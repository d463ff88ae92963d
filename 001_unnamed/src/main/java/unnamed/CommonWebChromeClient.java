/*
 * Forwards the page title and loading progress to the CommonWebViewFrg this client serves.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.iflytek.ui.base.CommonWebViewFrg;

/**
 * Web chrome回调
 */
public final class CommonWebChromeClient extends WebChromeClient {
    /**加载的前端*/
    private CommonWebViewFrg frg;

    public CommonWebChromeClient(CommonWebViewFrg frg2) {
        super();
        frg = frg2;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The fragment's callback may be null, so the title is passed on only when one is set.
        if (CommonWebViewFrg.getCallback(frg) != null) {
            CommonWebViewFrg.getCallback(frg).onTitleReceived(title);
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebView progress runs from 0 to 100 and goes straight to the progress bar.
        CommonWebViewFrg.getProgressBar(frg).setProgress(newProgress);
        CommonWebViewFrg.onReloadRequested();
    }
}
