/*
 * Runnable that reacts to an error response. Code 131 shows its tip in a simple dialog on the host
 * activity, 132 shows the tip as a toast, and any other code shows nothing. In every case the host
 * listener, if set, then gets onError with the response.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ErrorHandlerRunnable implements Runnable {
	private StockOrderPayment host;
	private BaseResultJson response;

	ErrorHandlerRunnable(StockOrderPayment stockOrderPayment, BaseResultJson resultJson) {
		this.host = stockOrderPayment;
		this.response = resultJson;
	}

	public final void run() {
		switch (this.response.code) {
			case 131:
				KtvHelper.showDialogSimple(this.host.activity, this.response.clientForTip);
				break;
			case 132:
				FaceUtils.showToast(this.response.clientForTip);
				break;
		}

		if (this.host.listener != null) {
			this.host.listener.onError(this.response);
		}
	}
}
