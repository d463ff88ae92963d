/*
 * When run, loads the stored URL into the fragment's web view with the fragment's parameters
 * appended.
 */
package unnamed;

import com.iflytek.ui.base.CommonWebViewFrg;

/**
 * 加载链接
 */
public final class CommonWebLoadUrlRunnable implements Runnable {
    /**网页*/
    private CommonWebViewFrg frg;
    /**链接*/
    private String url;
    public CommonWebLoadUrlRunnable(CommonWebViewFrg frg2, String string) {
        frg = frg2;
        url = string;
    }

    @Override
    public final void run() {
        // The parameters are appended at run time, not when the runnable is built.
        frg.webView.loadUrl(CommonWebViewFrg.appendUrlParams(frg, url));
    }
}
