/*
 * Lets a host hear when a WebView is created and when a page title arrives.
 */
package unnamed;

import android.webkit.WebView;

/**
 * WebView创建的回调
 */
public interface WebViewCallback {
    public void onWebViewCreated(WebView webView);

    public void onTitleReceived(String title);
}
