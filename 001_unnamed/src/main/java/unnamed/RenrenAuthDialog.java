/*
 * Full-screen dialog that shows a Renren authorization page in a web view. onCreate builds a
 * progress dialog and a vertical container holding a JavaScript-enabled web view, then wires the
 * web view to RenrenWebViewClient and starts loading the URL. That client shows and hides the
 * progress dialog as pages load, and it reports redirects and errors to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class RenrenAuthDialog extends Dialog {
	protected RenrenDialogListener listener;
	private LinearLayout container;
	boolean useWebTitle = false;
	ProgressDialog loadingDialog;

	private RenrenAuthDialog(Context context, String url,
			RenrenDialogListener listener, boolean isFullScreen) {
		// Using the platform base theme instead of a dialog theme lets the window fill the screen.
		super(context, android.R.style.Theme);
		this.url = url;
		this.listener = listener;
		useWebTitle = false;
	}

	public RenrenAuthDialog(Context context, String url,
			RenrenDialogListener listener) {
		this(context, url, listener, false);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingDialog = new ProgressDialog(getContext());
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setMessage("Loading...");
		container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		// This must run before setContentView, because the platform throws when window features
		// are requested after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		webView = new WebView(getContext());
		webView.setVerticalScrollBarEnabled(false);
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new RenrenWebViewClient(this, (byte) 0));
		webView.loadUrl(url);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		webView.setLayoutParams(params);
		container.addView(webView);
		setContentView(container);
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back stops any page load, closes the progress dialog and cancels this dialog, then still
		// passes the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView != null) {
				webView.stopLoading();
			}
			if (loadingDialog != null && getContext() != null)
				loadingDialog.dismiss();
			dismiss();
			cancel();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected final void onStop() {
		super.onStop();
		// Nulling the progress dialog makes the null checks in the web view client skip their
		// later show and hide calls.
		if (loadingDialog != null && getContext() != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	static {
		float[] landscape = new float[] { 460F, 260F };
		float[] portrait = new float[] { 280F, 420F };
	}

	private String url;
	private WebView webView;
}
