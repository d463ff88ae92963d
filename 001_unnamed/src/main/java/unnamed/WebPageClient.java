/*
 * WebViewClient for the web screen. It shows the header progress bar while a page loads, hides it
 * when loading finishes, and shows a long toast when a load error is reported.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.iflytek.xmmusic.activitys.WebActivity;

public final class WebPageClient extends WebViewClient {
  private WebActivity activity;

  public WebPageClient(WebActivity activity2) {
    activity = activity2;
  }

  @Override
  public final void onPageStarted(WebView webview, String url, Bitmap bm) {
    // Each callback calls the superclass first, keeping WebViewClient's default handling.
    super.onPageStarted(webview, url, bm);
    activity.headProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onPageFinished(WebView webview, String url) {
    super.onPageFinished(webview, url);
    activity.headProgressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
    super.onReceivedError(webview, errorCode, description, failingUrl);
    Toast.makeText(activity, R.string.web_page_load_failed, Toast.LENGTH_LONG).show();
  }
}
