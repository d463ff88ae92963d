/*
 * Shows the tip text from a failed trade request, then calls onFailed on the pay listener, reached
 * through the callback's flow, if one is set.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ShowFailTipRunnable implements Runnable {
	private BaseResultJson failureJson;
	private AddPayTradeCallback callback;
	
	ShowFailTipRunnable(AddPayTradeCallback addPayTradeCallback, BaseResultJson checkJson) {
		this.callback = addPayTradeCallback;
		this.failureJson = checkJson;
	}
	
	@Override
	public void run() {
		FaceUtils.showToast(this.failureJson.clientForTip);
		if (callback.payer.payListener != null) {
			callback.payer.payListener.onFailed();
		}
	}
}
