/*
 * Retry button handler: reloads the fragment's stored URL, hides the hint view and shows the web
 * view again.
 */
package unnamed;

import android.view.View;

import com.iflytek.ui.base.CommonWebViewFrg;

/**
 * 点击重试加载网页
 */
public final class WebRetryClickListener implements View.OnClickListener {

    private CommonWebViewFrg frg;

    public WebRetryClickListener(CommonWebViewFrg frg2) {
        frg = frg2;
    }

    @Override
    public final void onClick(View view) {
       CommonWebViewFrg.loadUrl(frg, CommonWebViewFrg.getUrl(frg));
       CommonWebViewFrg.getHintView(frg).setVisibility(View.GONE);
       frg.webView.setVisibility(View.VISIBLE);
    }
}
