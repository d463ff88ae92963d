/*
 * Takes a WebView in its constructor and keeps no reference to it or any other state.
 */
package unnamed;

import android.webkit.WebView;

public class WebViewWrapper
{
    public WebViewWrapper(final WebView webView) {
    }
}
