/*
 * Forwards status callbacks to the pay flow: success goes to onPaySuccess, and an error's code and
 * message go unchanged to onPayFailed.
 */
package unnamed;

final class PayErrorListener implements StatusListener {
	private BasePayFlow host;

	PayErrorListener(BasePayFlow payFlow) {
		this.host = payFlow;
	}

	@Override
	public final void onSuccess() {
		this.host.onPaySuccess();
	}

	@Override
	public final void onError(int errorCode, String message) {
		this.host.onPayFailed(errorCode, message);
	}
}
