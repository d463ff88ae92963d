/*
 * Shows the response's clientForTip as a toast. It then reaches StockOrderPayment through the
 * callback's host and calls its listener's onFailed when a listener is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ShowTipRunnable implements Runnable {
	private StockOrderCallback callback;
	private BaseResultJson response;

	ShowTipRunnable(StockOrderCallback callback, BaseResultJson resultJson) {
		this.callback = callback;
		this.response = resultJson;
	}

	public final void run() {
		FaceUtils.showToast(this.response.clientForTip);
		if (this.callback.host.listener != null) {
			this.callback.host.listener.onFailed();
		}
	}
}
