/*
 * Judges each poll response for its PollingRequest. A success the listener accepts is delivered
 * and ends polling. A rejected success ends polling with onError only once retryCount has reached
 * maxRetries. An error ends polling unless its code is 118 and retries remain. With no listener,
 * successes change nothing.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class PollingCallback implements ResponseCallback {

	/** <p>轮询请求原对象实例</p> */
	private PollingRequest owner;

	PollingCallback(PollingRequest request) {
		this.owner = request;
	}

	@Override
	public final void onSuccess(Object result, BaseResultJson resultJson) {
		if(owner.listener != null) {
			if(owner.listener.matchesResult(result, resultJson)) {
				owner.listener.onResult(result, resultJson);
				owner.running = false;
			} else if(owner.retryCount >= owner.maxRetries) {
				owner.listener.onError(resultJson);
				owner.running = false;
			}
		}
	}

	@Override
	public final boolean isAlive() {
		return false;
	}

	@Override
	public final void onError(BaseResultJson error) {
		if(owner.retryCount >= owner.maxRetries || error.code != 118) {
			if(owner.listener != null)
				owner.listener.onError(error);
			owner.running = false;
		}
	}
}
