package unnamed;

import android.util.Log;

import com.iflytek.share.renren.Renren;

/**
 * Listener of a Renren request dialog: the pending handle, the request's JSON and the Renren entry
 * it was opened for. A failed page load is logged.
 */
final class RenrenRequestListener extends RenrenDialogListener {
	private CancelableHandle handle;
	private String json;
	private Renren renren;

	RenrenRequestListener(CancelableHandle handle, String json, Renren renren) {
		this.handle = handle;
		this.json = json;
		this.renren = renren;
	}

	@Override
	public final void onError(int errorCode, String description, String failingUrl) {
		Log.w("Renren", "request failed: " + errorCode + " " + description + " " + failingUrl);
	}
}
