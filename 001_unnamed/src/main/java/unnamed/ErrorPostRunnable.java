/*
 * Carries a page-request error to the main thread. PageResultCallback.onError posts it through a
 * main-looper Handler, and run forwards the stored error to that callback's list callback.
 */
package unnamed;

import com.torbevo.kalaok.entitys.BaseResultJson;

final class ErrorPostRunnable implements Runnable {

	private PageResultCallback pageCallback;
	private BaseResultJson json;

	ErrorPostRunnable(PageResultCallback pageCallback, BaseResultJson error) {
		this.pageCallback = pageCallback;
		this.json = error;
	}

	@Override
	public final void run() {
		pageCallback.callback.handleError(json);
	}
}
