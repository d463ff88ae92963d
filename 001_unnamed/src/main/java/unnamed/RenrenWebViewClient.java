/*
 * Drives the web view inside RenrenAuthDialog. It logs each redirect and each load, and it asks
 * the dialog's listener how to treat each URL. It shows the progress dialog while a page loads and
 * hides it when the page finishes or fails, and it dismisses the dialog on an error.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

final class RenrenWebViewClient extends WebViewClient {

	private RenrenWebViewClient(RenrenAuthDialog dialog) {
		super();
		this.dialog = dialog;
	}

	/**
	 * The byte argument is ignored; it only selects this constructor.
	 */
	RenrenWebViewClient(RenrenAuthDialog dialog, byte flags) {
		this(dialog);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean flag = true;
		Log.d("RenrenDialog", "Redirect URL: " + url);
		// Action 1 dismisses the dialog, and 2 lets the web view load the URL itself. Any other
		// value, 0 by default, hands the URL to an external VIEW intent. Only case 2 returns
		// false.
		switch (dialog.listener.getUrlAction(url)) {
		case 1:
			dialog.dismiss();
			break;
		case 2:
			flag = false;
			break;
		default:
			dialog.getContext().startActivity(
					new Intent("android.intent.action.VIEW", Uri.parse(url)));
			break;
		}
		return flag;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("RenrenDialog", (new StringBuilder("Webview loading URL: "))
				.append(url).toString());
		super.onPageStarted(view, url, favicon);
		if (dialog.loadingDialog != null && dialog.getContext() != null) {
			dialog.loadingDialog.show();
		}
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// The listener hears the error before the progress dialog is hidden and this dialog is
		// closed.
		dialog.listener.onError(errorCode, description, failingUrl);
		if (dialog.loadingDialog != null && dialog.getContext() != null) {
			dialog.loadingDialog.hide();
		}
		dialog.dismiss();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (dialog.useWebTitle) {
			String title = view.getTitle();
			if (title != null && title.length() > 0) {
				TextView t = null;
				t.setText(title);
			}
		}
		if (dialog.loadingDialog != null && dialog.getContext() != null) {
			dialog.loadingDialog.hide();
		}
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// Any certificate error cancels the load and does not proceed with it.
		handler.cancel();
	}

	private RenrenAuthDialog dialog;
}
